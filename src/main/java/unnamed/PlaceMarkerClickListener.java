/*
 * Opens a place's balloon when its marker is tapped, hiding the visible balloon first so the old
 * one closes before the new one shows.
 */
package unnamed;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Place;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.views.MapView;

public class PlaceMarkerClickListener implements Marker.OnMarkerClickListener {

    final MapSearchFragment fragment;
    final Place place;

    public PlaceMarkerClickListener(MapSearchFragment fragment, Place place) {
        this.fragment = fragment;
        this.place = place;
    }

    public boolean onMarkerClick(Marker marker, MapView mapView) {
        fragment.hideVisibleBalloon();
        MapSearchFragment.showPlaceBalloonFor(fragment, marker, place);
        // Returning true marks the tap as handled for osmdroid.
        return true;
    }
}
