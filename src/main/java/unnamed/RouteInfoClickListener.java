package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

public class RouteInfoClickListener implements View.OnClickListener {

    /**
     * The map fragment whose activity receives the back press.
     */
    final MapSearchFragment fragment;

    public RouteInfoClickListener(MapSearchFragment fragment) {
        this.fragment = fragment;
    }

    // back to the route shown as text
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
