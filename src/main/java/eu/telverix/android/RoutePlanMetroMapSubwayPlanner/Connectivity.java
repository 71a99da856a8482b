package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Tells whether the device is connected, and warns the user when it is not.
 */
public class Connectivity {

	public static boolean isInternetAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		boolean available = network != null && network.isConnected();
		if (!available) {
			Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
		}
		return available;
	}
}
