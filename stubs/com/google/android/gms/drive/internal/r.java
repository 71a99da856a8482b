/*
 * Stand-in for Google Play services' obfuscated Drive contents type r, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;

public class r {
	public r(Contents contents) {
	}

	public static Contents a(r driveContents) {
		return null;
	}

	public DriveId getDriveId() {
		return null;
	}
}
