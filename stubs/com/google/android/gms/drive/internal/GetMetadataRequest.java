/*
 * Stand-in for Google Play services' Drive request type GetMetadataRequest, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class GetMetadataRequest {
	public GetMetadataRequest(DriveId driveId) {
	}
}
