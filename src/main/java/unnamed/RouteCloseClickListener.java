/*
 * Closes the route screen by having MapSearchFragment exit from this fragment back to its root
 * screen.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

public class RouteCloseClickListener implements View.OnClickListener {

    final MapSearchFragment fragment;

    public RouteCloseClickListener(MapSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        MapSearchFragment.exitToRootFrom(fragment);
    }
}
