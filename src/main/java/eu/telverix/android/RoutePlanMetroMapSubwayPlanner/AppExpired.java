package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shown in place of the app when a test build has expired.
 */
public class AppExpired extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_expired);
	}
}
