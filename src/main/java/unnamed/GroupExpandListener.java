package unnamed;

import android.widget.ExpandableListView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpFragment2;

public class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final HelpFragment2 helpFragment;

	public GroupExpandListener(HelpFragment2 helpFragment) {
		this.helpFragment = helpFragment;
	}

	public void onGroupExpand(int groupPosition) {
		// one group open at a time
		int expanded = HelpFragment2.getExpandedGroup(helpFragment);
		if (expanded != -1 && expanded != groupPosition) {
			helpFragment.listView.collapseGroup(expanded);
		}
		HelpFragment2.setExpandedGroup(helpFragment, groupPosition);
	}
}
