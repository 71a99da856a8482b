/*
 * Click handler that zooms the map in one level through MapSearchFragment's map controller.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

public class ZoomInClickListener implements View.OnClickListener {

    final MapSearchFragment fragment;

    public ZoomInClickListener(MapSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        MapSearchFragment.getMapController(fragment).zoomIn();
    }
}
