/*
 * Editor-action handler for the station search field that starts a search when the keyboard's
 * search action is pressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;

public class StationSearchActionListener implements TextView.OnEditorActionListener {

    final StationSearchFragment fragment;

    public StationSearchActionListener(StationSearchFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action. Any other action returns false, so the
        // default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            StationSearchFragment.searchAll(fragment);
            return true;
        }
        return false;
    }
}
