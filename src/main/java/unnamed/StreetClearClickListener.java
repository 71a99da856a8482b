/*
 * Click handler that empties AddressSearchFragment's street field by setting its text to the empty
 * string.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.AddressSearchFragment;

public class StreetClearClickListener implements View.OnClickListener {

    final AddressSearchFragment fragment;

    public StreetClearClickListener(AddressSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        AddressSearchFragment.getStreetEdit(fragment).setText("");
    }
}
