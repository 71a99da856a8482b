/*
 * Stand-in for Google Play services' Drive response type OnMetadataResponse, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.MetadataChangeSet;

public class OnMetadataResponse {
	public MetadataChangeSet.Bundle il() {
		return null;
	}
}
