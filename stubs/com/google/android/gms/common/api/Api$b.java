/*
 * Stand-in for Google Play services' obfuscated common API type Api$b (an API's client builder), a
 * service not rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.internal.ClientSettings;

public interface Api$b<T, O> {
	T a(Context context, Looper looper, ClientSettings clientSettings, O options,
			GoogleApiClient$ConnectionCallbacks connectionCallbacks,
			GoogleApiClient$OnConnectionFailedListener onConnectionFailedListener);

	int getPriority();
}
