/*
 * Opens the station chooser of the held StationSearchFragment on click; the listener keeps no
 * state beyond that fragment.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;

public class FavoritesTabClickListener implements View.OnClickListener {

    final StationSearchFragment fragment;

    public FavoritesTabClickListener(StationSearchFragment fragment) {
        this.fragment = fragment;
    }

    // the favourites
    public void onClick(View v) {
        StationSearchFragment.openStationChooserFor(fragment);
    }
}
