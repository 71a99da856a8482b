/*
 * When the pager settles on a page, sets the activity title to that line's label. The position is
 * taken as an index into LineViewPagerFragment.getLines(), the same list LinePagerAdapter pages
 * through.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.LineViewPagerFragment;

public class LinePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final LineViewPagerFragment lineViewPagerFragment;

	public LinePageChangeListener(LineViewPagerFragment lineViewPagerFragment) {
		this.lineViewPagerFragment = lineViewPagerFragment;
	}

	public void onPageSelected(int position) {
		Line line = (Line) LineViewPagerFragment.getLines().get(position);
		lineViewPagerFragment.getActivity().setTitle(line.getLineLabel(lineViewPagerFragment.getActivity()));
	}
}
