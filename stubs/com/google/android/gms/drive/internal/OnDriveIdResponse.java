/*
 * Stand-in for Google Play services' Drive response type OnDriveIdResponse, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class OnDriveIdResponse {
	public DriveId getDriveId() {
		return null;
	}
}
