/*
 * Builds a dialog with no title bar from the custom_alert layout, fills its title and message
 * views, and wires the OK and Cancel buttons to click handlers that get both this dialog and the
 * caller's listener. The caller learns which button was pressed through the OnClickListener
 * interface declared here.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;

import unnamed.CancelClickListener;
import unnamed.OkClickListener;

/**
 * A dialog with a title, a message, and OK and Cancel buttons reported to its listener.
 */
public class CustomAlert extends Dialog {

	public interface OnClickListener {
		void okClicked();

		void cancelClicked();
	}

	public CustomAlert(Context context, String title, String message, OnClickListener listener) {
		super(context);
		// Has to come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_alert);
		((TextView) findViewById(R.id.alert_title)).setText(title);
		((TextView) findViewById(R.id.alert_message)).setText(message);
		findViewById(R.id.alert_ok).setOnClickListener(new OkClickListener(this, listener));
		findViewById(R.id.alert_cancel).setOnClickListener(new CancelClickListener(this, listener));
	}
}
