/*
 * Stand-in for Google Play services' Drive API type MetadataChangeSet, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive;

import android.content.Context;

public class MetadataChangeSet {
	public Bundle hS() {
		return null;
	}

	// The metadata that hS() hands to the requests.
	public static class Bundle {
		public void setContext(Context context) {
		}
	}
}
