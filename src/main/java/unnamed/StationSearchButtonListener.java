/*
 * Click handler for the search button; it runs the same StationSearchFragment.searchAll as the
 * keyboard action and the list choices.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;

public class StationSearchButtonListener implements View.OnClickListener {

    final StationSearchFragment fragment;

    public StationSearchButtonListener(StationSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        StationSearchFragment.searchAll(fragment);
    }
}
