/*
 * Stand-in for Google Play services' Drive response type OnContentsResponse, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;

public class OnContentsResponse {
	public Contents id() {
		return null;
	}

	public boolean ie() {
		return false;
	}
}
