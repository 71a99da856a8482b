package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.support.v7.app.ActionBarActivity;

/**
 * Base of the app's activities that show an action bar.
 */
public abstract class AbstractActionBarActivityBase extends ActionBarActivity {
}
