/*
 * One click handler for the three quick-location buttons, told apart by view id. The favourites
 * button opens StationChoiceActivity for a result, and the two position buttons call
 * ShortcutsFragment.showPositionFor with a flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.StationChoiceActivity;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.ShortcutsFragment;

public class ShortcutClickListener implements View.OnClickListener {

	final ShortcutsFragment shortcutsFragment;

	/**
	 * The second argument is ignored.
	 */
	public ShortcutClickListener(ShortcutsFragment shortcutsFragment, Object unused) {
		this.shortcutsFragment = shortcutsFragment;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.button_quick_location_favorites) {
			// the chosen favourite comes back to RoutePlan (result 1006), which shows it in the station tab
			Activity activity = shortcutsFragment.getActivity();
			Intent intent = new Intent(activity, StationChoiceActivity.class);
			intent.putExtra(StationChoiceActivity.TITLE, activity.getString(R.string.shortcut_favorites));
			// Started from the activity, not the fragment, so the result returns to the activity's
			// onActivityResult under request code 1006.
			activity.startActivityForResult(intent, 1006);
		} else if (id == R.id.button_quick_location_current_pos) {
			// false asks for the current position and true for the next stations; any other view
			// id does nothing.
			ShortcutsFragment.showPositionFor(shortcutsFragment, false);
		} else if (id == R.id.button_quick_location_next_stations) {
			ShortcutsFragment.showPositionFor(shortcutsFragment, true);
		}
	}
}
