/*
 * Empties the fragment's search text by passing an empty string to
 * StationSearchFragment.setSearchTextFor, which decides what else changes.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;

public class ClearTextClickListener implements View.OnClickListener {

    final StationSearchFragment fragment;

    public ClearTextClickListener(StationSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        StationSearchFragment.setSearchTextFor(fragment, "");
    }
}
