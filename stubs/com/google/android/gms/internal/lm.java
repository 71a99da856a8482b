/*
 * Stand-in for Google Play services' obfuscated identity (address) client lm, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.identity.intents.UserAddressRequest;

public class lm {
	public lm(Activity activity, Looper looper, GoogleApiClient$ConnectionCallbacks connectionCallbacks,
			GoogleApiClient$OnConnectionFailedListener onConnectionFailedListener, String accountName, int theme) {
	}

	public void a(UserAddressRequest request, int requestCode) {
	}
}
