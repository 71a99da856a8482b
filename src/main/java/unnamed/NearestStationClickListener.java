/*
 * Fills the station search with the station nearest to the user. A click shows a loading dialog
 * and asks the RouteLocationManager singleton for the last location. The callback dismisses the
 * dialog, stores the location on the fragment, and looks up the closest station and its itinerary
 * points through the shared station manager. It then puts the station's name in the search text,
 * selects its first point and runs the search.
 */
package unnamed;

import android.location.Location;
import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MyLocationListener;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.RouteLocationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomProgress;

import java.util.List;

import org.osmdroid.util.GeoPoint;

/**
 * Finds the user's location, then searches and shows the station nearest to it.
 */
public class NearestStationClickListener implements View.OnClickListener {

    final StationSearchFragment fragment;

    public NearestStationClickListener(StationSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // The dialog is stored in the fragment, and the callback reaches it through getProgress
        // once the location arrives.
        CustomProgress progress = StationSearchFragment.setProgress(fragment, new CustomProgress(fragment.getActivity()));
        progress.setMessage(fragment.getString(R.string.loading_message));
        progress.show();

        RouteLocationManager.getInstance().requestLastLocation(new MyLocationListener() {

            @Override
            public void onLocationUpdated(Location location) {
                StationSearchFragment.getProgress(fragment).dismiss();
                // The dialog is dismissed before this check, so it closes even if the fragment has
                // left its activity in the meantime; in that case nothing else runs.
                if (fragment.getActivity() == null) {
                    return;
                }
                StationSearchFragment.setLocation(fragment, location);
                Station station = StationSearchFragment.getStationManager()
                        .getClosestStation(new GeoPoint(location.getLatitude(), location.getLongitude()));
                List<ItineraryPoint> points = StationSearchFragment.getStationManager()
                        .findLocationsById(ItineraryPointType.STATION, station.getId());
                StationSearchFragment.setSearchTextFor(fragment, station.getName());
                // With no itinerary point for the station, the selected point is left untouched,
                // yet the search still runs on the name alone.
                if (!points.isEmpty()) {
                    StationSearchFragment.setSelectedPoint(points.get(0));
                }
                StationSearchFragment.searchAll(fragment);
            }
        });
    }
}
