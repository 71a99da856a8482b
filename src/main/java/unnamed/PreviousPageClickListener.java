/*
 * Moves the help pager one page back from the page HelpFragment has recorded as current.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpFragment;

public class PreviousPageClickListener implements View.OnClickListener {

	final HelpFragment helpFragment;

	public PreviousPageClickListener(HelpFragment helpFragment) {
		this.helpFragment = helpFragment;
	}

	public void onClick(View v) {
		// the pager keeps the page within its pages
		helpFragment.pager.setCurrentItem(HelpFragment.getCurrentPage(helpFragment) - 1);
	}
}
