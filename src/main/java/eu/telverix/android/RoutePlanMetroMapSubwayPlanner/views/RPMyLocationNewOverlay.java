package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views;

import android.content.Context;
import android.location.Location;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.RouteLocationManager.LocationCallback;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * The user's location on the map, reported to the callback each time it is found, or when no
 * provider can give it.
 */
public class RPMyLocationNewOverlay extends MyLocationNewOverlay {

    private final LocationCallback callback;

    public RPMyLocationNewOverlay(Context context, LocationCallback callback, MapView mapView) {
        super(context, mapView);
        this.callback = callback;
    }

    @Override
    public boolean enableMyLocation() {
        boolean enabled = super.enableMyLocation();
        if (!enabled) {
            callback.locationObtainFailed();
        }
        return enabled;
    }

    @Override
    protected void setLocation(Location location) {
        super.setLocation(location);
        callback.newLocationObtained(location);
    }
}
