/*
 * Stand-in for Google Play services' common API type GoogleApiClient, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.common.api;

public interface GoogleApiClient {
	<C> C a(Api$c<C> key);
}
