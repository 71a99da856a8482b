package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;

public class FirstOptionClickListener implements View.OnClickListener {

    final StationSearchFragment fragment;

    public FirstOptionClickListener(StationSearchFragment fragment) {
        this.fragment = fragment;
    }

    // the favourites
    public void onClick(View v) {
        StationSearchFragment.openStationChooserFor(fragment);
    }
}
