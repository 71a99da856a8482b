/*
 * Stand-in for the Google Mobile Ads SDK's (AdMob) AdRequest, an ad service not rebuilt here: a request
 * that carries nothing. Only the members the app's ad managers call.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
