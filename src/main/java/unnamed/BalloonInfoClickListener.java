/*
 * Closes the map's open balloon, then asks the hosting activity to open the search pages with the
 * stored name.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

public class BalloonInfoClickListener implements View.OnClickListener {

    final MapSearchFragment fragment;
    final String name;

    public BalloonInfoClickListener(MapSearchFragment fragment, String name, long id) {
        this.fragment = fragment;
        this.name = name;
    }

    // opens the route search with this station or place as the destination
    public void onClick(View v) {
        // The cast on the next line means the fragment must be hosted by RoutePlan; any other
        // activity throws ClassCastException.
        fragment.hideVisibleBalloon();
        ((RoutePlan) fragment.getActivity()).showSearchPageByPage(name);
    }
}
