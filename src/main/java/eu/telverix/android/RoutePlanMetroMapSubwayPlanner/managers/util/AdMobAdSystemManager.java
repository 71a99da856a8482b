/*
 * Wraps one interstitial ad made for the activity; prepareAd requests an ad, and showFullScreenAd
 * shows it only once it has loaded.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Full-screen ads from AdMob.
 */
public class AdMobAdSystemManager implements AdSystemManager {

	private final InterstitialAd interstitialAd;

	public AdMobAdSystemManager(Activity activity) {
		interstitialAd = new InterstitialAd(activity);
	}

	public void prepareAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public void showFullScreenAd() {
		// Until loading ends, the call does nothing.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
}
