/*
 * Stand-in for Google Play services' obfuscated Drive folder type u, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveFolder;

public class u implements DriveFolder {
	public u(DriveId driveId) {
	}

	public DriveId getDriveId() {
		return null;
	}
}
