/*
 * Stand-in for Google Play services' obfuscated Drive file type s, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveFile;

public class s implements DriveFile {
	public s(DriveId driveId) {
	}

	public DriveId getDriveId() {
		return null;
	}
}
