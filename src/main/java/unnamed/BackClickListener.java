package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.SearchOptionsFragment2;

public class BackClickListener implements View.OnClickListener {

    final SearchOptionsFragment2 fragment;

    public BackClickListener(SearchOptionsFragment2 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
