/*
 * Stand-in for Google Play services' Drive response type OnListEntriesResponse, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

public class OnListEntriesResponse {
	public Object ii() {
		return null;
	}

	public boolean ij() {
		return false;
	}
}
