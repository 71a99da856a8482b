/*
 * Stand-in for the Google AdMob SDK's AdRequest, a service not rebuilt here: only the members the
 * client files in unnamed/ call.
 */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}

	public enum Gender {
		UNKNOWN, MALE, FEMALE
	}
}
