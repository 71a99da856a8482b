/*
 * Hides the soft keyboard when the view this listener is set on is clicked, by asking the hosting
 * activity; the cast requires that activity to be RoutePlan.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.AddressSearchFragment;

public class AddressRootClickListener implements View.OnClickListener {

    final AddressSearchFragment fragment;

    public AddressRootClickListener(AddressSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        ((RoutePlan) fragment.getActivity()).hideKeyboard();
    }
}
