/*
 * Stand-in for Google Play services' Drive request type CloseContentsRequest, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;

public class CloseContentsRequest {
	public CloseContentsRequest(Contents contents, boolean save) {
	}
}
