/*
 * Stand-in for the Amazon Mobile Ads SDK's InterstitialAd, an ad service not rebuilt here: no ad ever
 * fills, so loading starts nothing and nothing shows. Only the members the app's ad managers call.
 */
package com.amazon.device.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	/** Whether a load started: never, there is no ad network here. */
	public boolean loadAd() {
		return false;
	}

	/** Whether an ad was shown: never, none is ever ready. */
	public boolean showAd() {
		return false;
	}
}
