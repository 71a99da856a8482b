/*
 * Page count and page contents both come from LineViewPagerFragment.getLines(), so that list has
 * to stay as it was when the pager was filled. Each page gets a new LineFragment whose arguments
 * carry the line's name, its type and whether it is the page chosen on entry.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.LineFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.LineViewPagerFragment;

/**
 * One page a main line: the line's plan, in a LineFragment.
 */
public class LinePagerAdapter extends FragmentStatePagerAdapter {

	final LineViewPagerFragment lineViewPagerFragment;

	public LinePagerAdapter(LineViewPagerFragment lineViewPagerFragment, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.lineViewPagerFragment = lineViewPagerFragment;
	}

	public int getCount() {
		return LineViewPagerFragment.getLines().size();
	}

	public Fragment getItem(int position) {
		Line line = (Line) LineViewPagerFragment.getLines().get(position);
		Bundle args = new Bundle();
		args.putString(LineFragment.NAME, line.getName());
		args.putInt(LineFragment.TYPE, line.getType());
		// Compares with INDEX from the pager fragment's own arguments. E.g. with INDEX 2, only the
		// third page is marked selected.
		args.putBoolean(LineFragment.IS_SELECTED,
				position == lineViewPagerFragment.getArguments().getInt(LineViewPagerFragment.INDEX));
		Fragment fragment = new LineFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
