/*
 * Keeps at most one help group expanded by recording the open group in the fragment.
 */
package unnamed;

import android.widget.ExpandableListView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpListFragment;

public class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final HelpListFragment helpFragment;

	public GroupExpandListener(HelpListFragment helpFragment) {
		this.helpFragment = helpFragment;
	}

	public void onGroupExpand(int groupPosition) {
		// one group open at a time
		int expanded = HelpListFragment.getExpandedGroup(helpFragment);
		// -1 is taken as no group open, and expanding the open group again skips the collapse.
		// E.g. with group 2 open, expanding group 4 collapses 2 and records 4.
		if (expanded != -1 && expanded != groupPosition) {
			helpFragment.listView.collapseGroup(expanded);
		}
		HelpListFragment.setExpandedGroup(helpFragment, groupPosition);
	}
}
