package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressBookmarkManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressHistoryManager;

public class AddressBalloonInfoListener implements View.OnClickListener {

    final MapSearchFragment fragment;
    final AddressBookmark bookmark;

    public AddressBalloonInfoListener(MapSearchFragment fragment, AddressBookmark bookmark) {
        this.fragment = fragment;
        this.bookmark = bookmark;
    }

    // opens the route search with this address as the destination, kept in the history so that the
    // search finds it by name unless it is a favourite
    public void onClick(View v) {
        AddressHistoryManager historyManager = AddressHistoryManager.getInstance(fragment.getActivity());
        if (!AddressBookmarkManager.getInstance(fragment.getActivity()).isFavorite(bookmark)
                && historyManager.findByNameOrAddress(bookmark.getNameOrAddress()) == null) {
            historyManager.addFromAddressBookmark(bookmark);
        }
        fragment.hideVisibleBalloon();
        ((RoutePlan) fragment.getActivity()).showSearchPageByPage(bookmark.getNameOrAddress());
    }
}
