/*
 * Opens an address marker's balloon when the marker is tapped, after closing whichever balloon was
 * visible.
 */
package unnamed;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.views.MapView;

public class AddressMarkerClickListener implements Marker.OnMarkerClickListener {

    final MapSearchFragment fragment;
    final AddressBookmark bookmark;

    public AddressMarkerClickListener(MapSearchFragment fragment, AddressBookmark bookmark) {
        this.fragment = fragment;
        this.bookmark = bookmark;
    }

    public boolean onMarkerClick(Marker marker, MapView mapView) {
        // Closes the previous balloon first so that it does not stay open beside the new one.
        fragment.hideVisibleBalloon();
        MapSearchFragment.showAddressBalloonFor(fragment, marker, bookmark);
        // Returning true consumes the tap, so the marker's default click handling does not also
        // run.
        return true;
    }
}
