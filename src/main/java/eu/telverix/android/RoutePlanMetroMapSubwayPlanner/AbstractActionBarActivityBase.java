package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;

/**
 * Base of the app's activities that show an action bar.
 */
public abstract class AbstractActionBarActivityBase extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// a start of the app, counted for the rate prompt: the first activity of its task, not a re-creation
		if (savedInstanceState == null && isTaskRoot()) {
			SharedPreferenceManager.getInstance(this).incrementRunCount();
		}
	}
}
