/*
 * Stand-in for Google Play services' Drive request type SetResourceParentsRequest, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import java.util.List;

public class SetResourceParentsRequest {
	public SetResourceParentsRequest(DriveId driveId, List parentIds) {
	}
}
