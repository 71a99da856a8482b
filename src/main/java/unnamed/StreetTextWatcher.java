/*
 * Text watcher on the street field. It hides the address results list after every change, whether
 * typed, deleted or set from code.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.AddressSearchFragment;

public class StreetTextWatcher implements TextWatcher {

    final AddressSearchFragment fragment;

    public StreetTextWatcher(AddressSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the after-change callback acts; TextWatcher requires the other two.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // the results listed no longer answer the street typed
    public void afterTextChanged(Editable s) {
        AddressSearchFragment.getResultsList(fragment).setVisibility(View.GONE);
    }
}
