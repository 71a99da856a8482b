/*
 * Stand-in for Google Play services' Drive request type CloseContentsAndUpdateMetadataRequest, a
 * service not rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;

public class CloseContentsAndUpdateMetadataRequest {
	public CloseContentsAndUpdateMetadataRequest(DriveId driveId, MetadataChangeSet.Bundle metadata, Contents contents, ExecutionOptions options) {
	}
}
