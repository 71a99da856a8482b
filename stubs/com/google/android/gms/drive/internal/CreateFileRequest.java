/*
 * Stand-in for Google Play services' Drive request type CreateFileRequest, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;

public class CreateFileRequest {
	public CreateFileRequest(DriveId parentId, MetadataChangeSet.Bundle metadata, int contentsRequestId, int requestType, ExecutionOptions options) {
	}
}
