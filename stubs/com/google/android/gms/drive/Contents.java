/*
 * Stand-in for Google Play services' Drive API type Contents, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.drive;

public class Contents {
	public DriveId getDriveId() {
		return null;
	}

	public int getRequestId() {
		return 0;
	}
}
