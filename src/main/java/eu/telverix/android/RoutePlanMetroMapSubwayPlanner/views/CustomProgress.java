/*
 * Sets up a spinning progress dialog with no measured progress, so callers only set a message and
 * show or dismiss it.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's indeterminate progress dialog.
 */
public class CustomProgress extends ProgressDialog {

	public CustomProgress(Context context) {
		super(context);
		setIndeterminate(true);
		setProgressStyle(ProgressDialog.STYLE_SPINNER);
	}
}
