/*
 * Stand-in for Google Play services' Drive response type OnListParentsResponse, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

public class OnListParentsResponse {
	public Object ik() {
		return null;
	}
}
