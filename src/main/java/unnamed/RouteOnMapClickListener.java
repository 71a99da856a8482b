/*
 * Click handler holding one MapSearchFragment; a tap hands over to that fragment's activity's back
 * handling, so the screen reached is whatever its back stack holds.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.SearchFragment;

/**
 * Click handler on the text result of a search. A tap casts the fragment's activity to RoutePlan
 * and passes it the route that SearchFragment currently holds statically.
 */
public class RouteOnMapClickListener implements View.OnClickListener {

    final SearchFragment.SearchTextResultFrag fragment;

    public RouteOnMapClickListener(SearchFragment.SearchTextResultFrag fragment) {
        this.fragment = fragment;
    }

    // from the route as text to the route on the map
    public void onClick(View v) {
        ((RoutePlan) fragment.getActivity()).showSearchMapResults(SearchFragment.getCurrentRoute());
    }
}
