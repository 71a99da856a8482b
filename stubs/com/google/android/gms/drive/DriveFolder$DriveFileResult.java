/*
 * Stand-in for Google Play services' Drive API type DriveFolder.DriveFileResult, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveFolder$DriveFileResult extends Result {
	DriveFile getDriveFile();
}
