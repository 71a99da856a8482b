/*
 * Click handler for a view of the station search page: a tap casts the fragment's activity to
 * RoutePlan and hides the soft keyboard.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;

public class StationRootClickListener implements View.OnClickListener {

    final StationSearchFragment fragment;

    public StationRootClickListener(StationSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        ((RoutePlan) fragment.getActivity()).hideKeyboard();
    }
}
