/*
 * Stand-in for Google Play services' Drive request type UpdateMetadataRequest, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataChangeSet;

public class UpdateMetadataRequest {
	public UpdateMetadataRequest(DriveId driveId, MetadataChangeSet.Bundle metadata) {
	}
}
