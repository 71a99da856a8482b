/*
 * Keeps HelpFragment in step with its pager: each selected page is stored as current, the page
 * indicators are refreshed for it and the page is shown.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpFragment;

public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final HelpFragment helpFragment;

	public PageChangeListener(HelpFragment helpFragment, Object unused) {
		this.helpFragment = helpFragment;
	}

	public void onPageSelected(int position) {
		HelpFragment.setCurrentPage(helpFragment, position);
		HelpFragment.refreshIndicators(helpFragment, position);
		helpFragment.showPage(position);
	}
}
