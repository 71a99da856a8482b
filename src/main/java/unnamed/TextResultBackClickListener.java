/*
 * Click handler on the text route result; it hands over to the activity's back handling, so the
 * screen reached depends on the back stack.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.SearchFragment;

public class TextResultBackClickListener implements View.OnClickListener {

    final SearchFragment.SearchTextResultFrag fragment;

    public TextResultBackClickListener(SearchFragment.SearchTextResultFrag fragment) {
        this.fragment = fragment;
    }

    // back to the search form
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
