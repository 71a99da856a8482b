/*
 * Starts the fragment's address search when the keyboard's search action is pressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.AddressSearchFragment;

public class AddressSearchActionListener implements TextView.OnEditorActionListener {

    final AddressSearchFragment fragment;

    public AddressSearchActionListener(AddressSearchFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false leaves every other action to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AddressSearchFragment.startSearch(fragment);
            return true;
        }
        return false;
    }
}
