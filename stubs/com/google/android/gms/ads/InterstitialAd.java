/*
 * Stand-in for the Google Mobile Ads SDK's (AdMob) InterstitialAd, an ad service not rebuilt here: no ad
 * ever fills, so the ad is never loaded and never shows. Only the members the app's ad managers call.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	/** The request is dropped: there is no ad network here. */
	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
