/*
 * Marker click handler for the user's location. It first hides any balloon already open, then asks
 * MapSearchFragment to show the location balloon for the tapped marker.
 */
package unnamed;

import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.views.MapView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

public class UserLocationMarkerClickListener implements Marker.OnMarkerClickListener {

    final MapSearchFragment fragment;

    public UserLocationMarkerClickListener(MapSearchFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onMarkerClick(Marker marker, MapView mapView) {
        fragment.hideVisibleBalloon();
        MapSearchFragment.showUserLocationBalloonFor(fragment, marker);
        // Returning true marks the click as consumed.
        return true;
    }
}
