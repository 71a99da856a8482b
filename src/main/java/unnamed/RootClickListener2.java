package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;

public class RootClickListener2 implements View.OnClickListener {

    final StationSearchFragment fragment;

    public RootClickListener2(StationSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        ((RoutePlan) fragment.getActivity()).hideKeyboard();
    }
}
