package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.AddressSearchFragment;

public class RootClickListener implements View.OnClickListener {

    final AddressSearchFragment fragment;

    public RootClickListener(AddressSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        ((RoutePlan) fragment.getActivity()).hideKeyboard();
    }
}
