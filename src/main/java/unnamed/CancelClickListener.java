/*
 * Handles a view click by calling the supplied listener's cancelClicked first and then dismissing
 * the supplied alert; if the callback throws, dismiss is not reached and the alert stays open.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomAlert;

public class CancelClickListener implements View.OnClickListener{

    final CustomAlert alert;
	final CustomAlert.OnClickListener listener;
    
	public CancelClickListener(final CustomAlert dialog, final CustomAlert.OnClickListener onCustomAlertClickListener) {
		this.alert = dialog;
		this.listener = onCustomAlertClickListener;
	}

	public void onClick(View v) {

		listener.cancelClicked();
		alert.dismiss();
	}
}
