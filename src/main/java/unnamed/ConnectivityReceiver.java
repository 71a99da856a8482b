/*
 * One receiver answers two broadcasts. The favourites-change action refreshes the map's favourite
 * markers, and any other action is treated as a connectivity change. Nothing happens while the map
 * fragment is null or not added to its activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

/**
 * Brings the map up to date when the favourites change, and reloads its tiles when the phone is connected.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

	final RoutePlan routePlan;

	public ConnectivityReceiver(RoutePlan routePlan) {
		this.routePlan = routePlan;
	}

	public void onReceive(Context context, Intent intent) {
		MapSearchFragment map = RoutePlan.getMapSearchFragmentFor(routePlan);
		if (map == null || !map.isAdded()) {
			return;
		}
		if ("eu.telverix.android.RoutePlanMetroMapSubwayPlanner.intent.action.FILTER_FAVORITES_LIST_CHANGE"
				.equals(intent.getAction())) {
			map.updateFavoriteMarkers();
		} else {
			// getActiveNetworkInfo gives null when there is no active network. Only a connected
			// active network calls notifyConnected, so a lost or still-connecting network is
			// ignored here.
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			if (network != null && network.isConnected()) {
				map.notifyConnected();
			}
		}
	}
}
