/*
 * Stand-in for Google Play services' obfuscated Drive service callback c, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Status;

public abstract class c {
	public void a(OnContentsResponse response) {
	}

	public void a(OnDownloadProgressResponse response) {
	}

	public void a(OnDriveIdResponse response) {
	}

	public void a(OnListEntriesResponse response) {
	}

	public void a(OnListParentsResponse response) {
	}

	public void a(OnMetadataResponse response) {
	}

	public void o(Status status) {
	}
}
