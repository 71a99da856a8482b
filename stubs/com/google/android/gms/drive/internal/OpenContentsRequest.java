/*
 * Stand-in for Google Play services' Drive request type OpenContentsRequest, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class OpenContentsRequest {
	public OpenContentsRequest(DriveId driveId, int mode, int baseRequestId) {
	}
}
