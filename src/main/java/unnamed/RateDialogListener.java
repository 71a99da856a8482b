/*
 * Handles both buttons of the rate dialog: each records in the preference manager that the rating
 * was asked. Confirming also opens the market_url link, falling back to market_url_backup when no
 * app can open the first.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomAlert;

/**
 * Answers the rate prompt: it is asked once; agreeing opens the app's page in the market.
 */
public class RateDialogListener implements CustomAlert.OnClickListener {

	final RoutePlan routePlan;
	final SharedPreferenceManager manager;

	public RateDialogListener(RoutePlan routePlan, SharedPreferenceManager manager) {
		this.routePlan = routePlan;
		this.manager = manager;
	}

	public void okClicked() {
		// The flag is saved before any launch, so it stays set even when opening a link fails.
		manager.setRateAsked(true);
		try {
			routePlan.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(routePlan.getString(R.string.market_url))));
		} catch (ActivityNotFoundException anfe) {
			routePlan.startActivity(
					new Intent(Intent.ACTION_VIEW, Uri.parse(routePlan.getString(R.string.market_url_backup))));
		}
	}

	public void cancelClicked() {
		manager.setRateAsked(true);
	}
}
