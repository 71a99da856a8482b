/*
 * Leaves the search results by popping the top entry of the activity's fragment back stack, which
 * reveals the screen shown before them.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.SearchFragment;

public class NewSearchClickListener implements View.OnClickListener {

    final SearchFragment.SearchTextResultFrag fragment;

    public NewSearchClickListener(SearchFragment.SearchTextResultFrag fragment) {
        this.fragment = fragment;
    }

    // a new search: back to the search form
    public void onClick(View v) {
        fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
