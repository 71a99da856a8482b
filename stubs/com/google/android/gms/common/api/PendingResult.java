/*
 * Stand-in for Google Play services' common API type PendingResult, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.common.api;

public interface PendingResult {
	void setResultCallback(ResultCallback callback);

	interface a {
		void n(Status status);
	}
}
