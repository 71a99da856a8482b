/*
 * Makes a click act as the Back key through the activity's onBackPressed. The fragment must still
 * be attached when clicked.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.SearchOptionsFragment;

public class BackClickListener implements View.OnClickListener {

    final SearchOptionsFragment fragment;

    public BackClickListener(SearchOptionsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
