/*
 * Stand-in for Google Play services' Drive API type DriveResource.MetadataResult, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveResource$MetadataResult extends Result {
	Metadata getMetadata();
}
