/*
 * On click, hands the held fragment to AddressSearchFragment.startSearch, which runs the address
 * search; the listener keeps no other state.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.AddressSearchFragment;

public class AddressSearchButtonListener implements View.OnClickListener {

    final AddressSearchFragment fragment;

    public AddressSearchButtonListener(AddressSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        AddressSearchFragment.startSearch(fragment);
    }
}
