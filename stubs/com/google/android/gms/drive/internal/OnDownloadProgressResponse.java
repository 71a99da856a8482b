/*
 * Stand-in for Google Play services' Drive response type OnDownloadProgressResponse, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

public class OnDownloadProgressResponse {
	public long if__2() {
		return 0;
	}

	public long ig() {
		return 0;
	}
}
