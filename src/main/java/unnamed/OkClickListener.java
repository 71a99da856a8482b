/*
 * Handles a view click by calling the supplied listener's okClicked first and then dismissing the
 * supplied alert; if the callback throws, the alert stays open.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomAlert;

public class OkClickListener implements View.OnClickListener {

    final CustomAlert alert;
	final CustomAlert.OnClickListener listener;

	public OkClickListener(final CustomAlert dialog, final CustomAlert.OnClickListener onCustomAlertClickListener) {
		this.alert = dialog;
		this.listener = onCustomAlertClickListener;
	}

	public void onClick(View v) {

		listener.okClicked();
		alert.dismiss();
	}
}
