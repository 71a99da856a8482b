/*
 * A click on the map view itself closes the open info balloon, if any, and does nothing else.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

public class MapViewClickListener implements View.OnClickListener {

    final MapSearchFragment fragment;

    public MapViewClickListener(MapSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.hideVisibleBalloon();
    }
}
