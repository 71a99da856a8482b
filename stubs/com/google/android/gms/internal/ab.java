/*
 * Stand-in for Google Play services' obfuscated ads type ab, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public class ab {
	public static void a(ab owner, boolean value) {
	}

	public static Object a(ab owner) {
		return null;
	}
}
