/*
 * On click, starts HelpFragment's fade-out for the held fragment rather than dismissing it at
 * once.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpFragment;

public class CloseClickListener implements View.OnClickListener {

	final HelpFragment helpFragment;

	public CloseClickListener(HelpFragment helpFragment) {
		this.helpFragment = helpFragment;
	}

	public void onClick(View v) {
		HelpFragment.startFadeOut(helpFragment);
	}
}
