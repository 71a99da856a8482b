/*
 * Text watcher on the station search field that keeps StationSearchFragment's static selected
 * point in line with what the field shows; only the after-change callback does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;

public class SearchTextWatcher implements TextWatcher {

    final StationSearchFragment fragment;

    public SearchTextWatcher(StationSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty: nothing has to happen before or during an edit.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // the point chosen before is forgotten once the text no longer names it
    public void afterTextChanged(Editable s) {
        ItineraryPoint selected = StationSearchFragment.getSelectedPoint();
        // Compared through toString. A point whose toString is "Opera" stays selected while the
        // text reads "Opera" and is dropped on "Oper"; with no point selected there is nothing to
        // clear.
        if (selected != null && !selected.toString().equals(s.toString())) {
            StationSearchFragment.setSelectedPoint(null);
        }
    }
}
