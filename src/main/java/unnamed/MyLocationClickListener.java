/*
 * Handles the map's locate-me button: it closes any open balloon, shows a progress dialog with the
 * locating text, turns on the user location layers and switches on location updates in the
 * fragment's location overlay.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomProgress;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

public class MyLocationClickListener implements View.OnClickListener {

    final MapSearchFragment fragment;

    public MyLocationClickListener(MapSearchFragment fragment) {
        this.fragment = fragment;
    }

    // the map centres on the user once the overlay reports the location, and the progress goes away
    public void onClick(View v) {
        fragment.hideVisibleBalloon();
        CustomProgress progress = new CustomProgress(fragment.getActivity());
        progress.setMessage(fragment.getString(R.string.map_locating));
        MapSearchFragment.setProgressDialog(fragment, progress).show();
        MapSearchFragment.showUserLocationLayers(fragment);
        // Location updates start last, once the dialog and the layers are in place to show the
        // outcome.
        MapSearchFragment.getMyLocationOverlay(fragment).enableMyLocation();
    }
}
