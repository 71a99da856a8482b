/*
 * Shows the main metro lines in a looping pager and sets the activity title to the label of the
 * line that is opened. onCreateView reloads every line from the line manager and refills the
 * static list with only the lines flagged as main lines. onViewCreated then wires up the pager,
 * the adapter and the page-change listener, which each receive this fragment, and jumps to the
 * page given by the INDEX argument. The static list is exposed through getLines, and it must be
 * filled before setupViewPager indexes into it. When the view is destroyed, the activity title
 * goes back to the app name.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.LineManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.LinePageChangeListener;
import unnamed.LinePagerAdapter;

public class LineViewPagerFragment extends Fragment {

	public static final String INDEX = "LineViewPagerFragment.INDEX";
	public static final String COUNT = "LineViewPagerFragment.COUNT";

	private LoopViewPager viewPager;
	private PagerAdapter pagerAdapter;
	/**
	 * Static, so every instance and every caller of getLines shares one list. It is emptied and
	 * refilled on each onCreateView, so readers always see the latest fill.
	 */
	private static List<Line> lines = new ArrayList<Line>();

	public static List getLines() {
		return lines;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_line_view_pager,
				container, false);

		List<Line> databaseLines = LineManager.getInstance(getActivity())
				.findAll();
		// Clearing first stops lines from piling up when the view is recreated, for example after
		// returning to this fragment.
		lines.clear();
		for (Line line : databaseLines) {
			// Only main lines are kept, so pager positions count main lines only, not every line
			// in the database.
			if (line.isMainLine() == true) {
				Log.d("Route Plan", "added " + line + " in list view pager");
				lines.add(line);
			} else {
				Log.d("Route Plan", line + " is not a main line");
			}
		}
		return view;
	}

	
	 @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		 Log.d("Route Plan", "LineViewPagerFrag : onCreateOptionsMenu");
		 menu.clear();
	 }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupViewPager((ViewGroup) view);
	}

	@Override
	public void onDestroyView() {
		getActivity().setTitle(R.string.app_name);
		super.onDestroyView();
	}

	private void setupViewPager(ViewGroup rootView) {
		// The rootView parameter goes unused; the pager is found through getView(), which is
		// already set by the time onViewCreated runs.
		viewPager = (LoopViewPager) getView().findViewById(R.id.line_viewpager);
		pagerAdapter = new LinePagerAdapter(this, getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		final LinePageChangeListener linePageListener = new LinePageChangeListener(
				this);
		viewPager.setOnPageChangeListener(linePageListener);

		// INDEX must be a valid position in the filtered list. With 5 main lines it must be 0 to
		// 4, or lines.get throws IndexOutOfBoundsException. getArguments() must not be null.
		int index = getArguments().getInt(INDEX);
		viewPager.setCurrentItem(index);
		Line currentDisplayedLine = lines.get(index);
		String title = currentDisplayedLine.getLineLabel(getActivity());
		Log.e("XXXXXXXXXXXXXXXXX", "Titleeeeee >>>> "+title);
		getActivity().setTitle(title);

	}

}
