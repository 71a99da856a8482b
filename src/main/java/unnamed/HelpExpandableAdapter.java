/*
 * Titles come from the help_groups string array. Each group's single child is inflated from the
 * layout at the same index in CHILD_LAYOUTS and then passed to HelpListFragment.bindHelpItems. The
 * two must line up: with more titles than the five layouts, getChild and getChildView throw
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpListFragment;

/**
 * The help list: one group a subject, its text as the group's only child.
 */
public class HelpExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Indexed by group position, in the same order as the help_groups titles.
	 */
	private static final int[] CHILD_LAYOUTS = { R.layout.help_child_intro, R.layout.help_child_address,
			R.layout.help_child_route_map, R.layout.help_child_lines, R.layout.help_child_shortcuts };

	final HelpListFragment helpFragment;
	private final String[] titles;

	public HelpExpandableAdapter(HelpListFragment helpFragment, Object unused) {
		this.helpFragment = helpFragment;
		this.titles = helpFragment.getResources().getStringArray(R.array.help_groups);
	}

	public int getGroupCount() {
		return titles.length;
	}

	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	public Object getGroup(int groupPosition) {
		return titles[groupPosition];
	}

	public Object getChild(int groupPosition, int childPosition) {
		// The child's data is the layout resource id, not a view.
		return CHILD_LAYOUTS[groupPosition];
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		// This holds because group ids are their positions and each group's only child has id 0.
		return true;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Recycled group rows are reused and only their text is reset. help_group_row must inflate
		// to a TextView, or the cast fails.
		TextView title = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(parent.getContext()).inflate(R.layout.help_group_row, parent, false));
		title.setText(titles[groupPosition]);
		return title;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// a fresh view each time: its text is formatted from the layout's own text
		View child = LayoutInflater.from(parent.getContext()).inflate(CHILD_LAYOUTS[groupPosition], parent, false);
		HelpListFragment.bindHelpItems(helpFragment, child);
		return child;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
