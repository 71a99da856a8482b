/*
 * On click, asks the hosting activity, cast to RoutePlan, to show the help dialog with false.
 * Hosting by any other activity throws ClassCastException.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpListFragment;

public class HelpItemClickListener implements View.OnClickListener {

	final HelpListFragment helpFragment;

	public HelpItemClickListener(HelpListFragment helpFragment) {
		this.helpFragment = helpFragment;
	}

	public void onClick(View v) {
		((RoutePlan) helpFragment.getActivity()).showHelpDialog(false);
	}
}
