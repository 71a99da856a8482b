package unnamed;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

/**
 * The user's location is routed to as an address.
 */
public class UserLocationInfoListener extends AddressBalloonInfoListener {

    public UserLocationInfoListener(MapSearchFragment fragment, AddressBookmark bookmark) {
        super(fragment, bookmark);
    }
}
