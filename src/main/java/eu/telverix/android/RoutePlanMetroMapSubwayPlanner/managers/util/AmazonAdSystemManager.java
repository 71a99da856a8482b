package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util;

import android.app.Activity;

import com.amazon.device.ads.InterstitialAd;

/**
 * Full-screen ads from Amazon's ad network, for the builds that use it instead of AdMob.
 */
public class AmazonAdSystemManager implements AdSystemManager {

	private final InterstitialAd interstitialAd;

	public AmazonAdSystemManager(Activity activity) {
		interstitialAd = new InterstitialAd(activity);
	}

	public void prepareAd() {
		interstitialAd.loadAd();
	}

	public void showFullScreenAd() {
		interstitialAd.showAd();
	}
}
