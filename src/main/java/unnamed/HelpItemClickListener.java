package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpFragment2;

public class HelpItemClickListener implements View.OnClickListener {

	final HelpFragment2 helpFragment;

	public HelpItemClickListener(HelpFragment2 helpFragment) {
		this.helpFragment = helpFragment;
	}

	public void onClick(View v) {
		((RoutePlan) helpFragment.getActivity()).showHelpDialog(false);
	}
}
