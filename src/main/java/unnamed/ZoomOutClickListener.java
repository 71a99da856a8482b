/*
 * Click handler that zooms the map out one level through MapSearchFragment's map controller.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

public class ZoomOutClickListener implements View.OnClickListener {

    final MapSearchFragment fragment;

    public ZoomOutClickListener(MapSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        MapSearchFragment.getMapController(fragment).zoomOut();
    }
}
