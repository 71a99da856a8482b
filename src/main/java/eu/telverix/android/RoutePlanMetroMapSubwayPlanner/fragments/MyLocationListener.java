/*
 * Adapts LocationListener so that subclasses handle onLocationUpdated; each onLocationChanged call
 * is forwarded unchanged, and the other LocationListener callbacks are left to subclasses.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.location.Location;
import android.location.LocationListener;

/**
 * Receives the user's location found by the RouteLocationManager.
 */
public abstract class MyLocationListener implements LocationListener {

    public abstract void onLocationUpdated(Location location);

    @Override
    public void onLocationChanged(Location location) {
        onLocationUpdated(location);
    }
}
