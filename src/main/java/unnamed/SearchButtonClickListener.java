package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;

public class SearchButtonClickListener implements View.OnClickListener {

    final StationSearchFragment fragment;

    public SearchButtonClickListener(StationSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        StationSearchFragment.searchAll(fragment);
    }
}
