/*
 * Gives a location to a listener: the newest last-known fix among enabled providers, or else a
 * single fresh update requested from each enabled provider. initialize must create the single
 * instance first; until then getInstance returns null.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MyLocationListener;

/**
 * Finds the user's location: the latest one a provider knows, else the next one an enabled
 * provider gives.
 */
public class RouteLocationManager {

    /** Told when the user's location has been found, or could not be. */
    public interface LocationCallback {

        void newLocationObtained(Location location);

        void locationObtainFailed();
    }

    private static RouteLocationManager instance = null;

    private final LocationManager locationManager;

    private RouteLocationManager(Context context) {
        // The service comes from the application context, so the singleton holds no activity.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new RouteLocationManager(context);
        }
    }

    public static RouteLocationManager getInstance() {
        return instance;
    }

    public void requestLastLocation(MyLocationListener listener) {
        Location lastLocation = null;
        // Only enabled providers are listed; among their cached fixes, the one with the latest
        // time wins.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                lastLocation = location;
            }
        }
        if (lastLocation != null) {
            listener.onLocationUpdated(lastLocation);
        } else {
            // With no cached fix, each enabled provider is asked once, so the listener may be
            // called once per provider, on the main thread; with no provider enabled it is never
            // called.
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
            }
        }
    }
}
