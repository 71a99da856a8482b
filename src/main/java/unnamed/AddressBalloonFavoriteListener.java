/*
 * Handles the favourite button of an address balloon. A click flips the address's bookmark state
 * through the bookmark manager, updates the star icon, and refreshes the fragment's favourite
 * addresses. It then shows the balloon again for the same marker, so that the balloon reflects the
 * new state.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressBookmarkManager;

import org.osmdroid.bonuspack.overlays.Marker;

public class AddressBalloonFavoriteListener implements View.OnClickListener {

    final MapSearchFragment fragment;
    final Marker marker;
    final AddressBookmark bookmark;
    final ImageView favoriteView;

    public AddressBalloonFavoriteListener(MapSearchFragment fragment, Marker marker, AddressBookmark bookmark,
            ImageView favoriteView) {
        this.fragment = fragment;
        this.marker = marker;
        this.bookmark = bookmark;
        this.favoriteView = favoriteView;
    }

    /** Saves the address as a favourite, or deletes it; true when it is a favourite now. */
    boolean toggleFavorite() {
        AddressBookmarkManager bookmarkManager = AddressBookmarkManager.getInstance(fragment.getActivity());
        // The new state is the opposite of the stored one, so the manager is asked before anything
        // is created or deleted; two clicks in a row restore the first state.
        boolean favorite = !bookmarkManager.isFavorite(bookmark);
        if (favorite) {
            bookmarkManager.createBookmark(bookmark);
        } else {
            bookmarkManager.deleteBookmark(bookmark);
        }
        favoriteView.setImageResource(favorite ? R.drawable.fav_checked_icn : R.drawable.fav_icn);
        // Runs after the bookmark change so that the refreshed favourites include it.
        MapSearchFragment.refreshFavoriteAddressesFor(fragment);
        return favorite;
    }

    public void onClick(View v) {
        toggleFavorite();
        // Showing the balloon again after the toggle rebuilds it from the updated favourite state.
        MapSearchFragment.showAddressBalloonFor(fragment, marker, bookmark);
    }
}
