/*
 * Stand-in for Google Play services' obfuscated Drive logger v, a service not rebuilt here: only
 * the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

public final class v {
	public static void n(String tag, String message) {
	}

	public static void q(String tag, String message) {
	}
}
