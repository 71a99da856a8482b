package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpFragment;

/**
 * The intro's pager: four empty pages that take the swipes; the page shown above them follows the pager.
 */
public class HelpPagerAdapter extends PagerAdapter {

	final HelpFragment helpFragment;

	public HelpPagerAdapter(HelpFragment helpFragment) {
		this.helpFragment = helpFragment;
	}

	public int getCount() {
		return 4;
	}

	public Object instantiateItem(ViewGroup container, int position) {
		View page = new View(container.getContext());
		container.addView(page);
		return page;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// the first page is shown before any page is selected
		if (HelpFragment.getCurrentPage(helpFragment) != position) {
			new PageChangeListener(helpFragment, null).onPageSelected(position);
		}
	}
}
