/*
 * Stand-in for Google Play services' Drive request type RemoveEventListenerRequest, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class RemoveEventListenerRequest {
	public RemoveEventListenerRequest(DriveId driveId, int eventType) {
	}
}
