/*
 * Empties the fragment's house-number field on click. setText also fires any TextWatcher on that
 * field, so watchers see the change.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.AddressSearchFragment;

public class HouseNoClearClickListener implements View.OnClickListener {

    final AddressSearchFragment fragment;

    public HouseNoClearClickListener(AddressSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        AddressSearchFragment.getHouseNoEdit(fragment).setText("");
    }
}
