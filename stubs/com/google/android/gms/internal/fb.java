/*
 * Stand-in for Google Play services' obfuscated ads type fb, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public class fb {
	public static Object a(fb owner) {
		return null;
	}

	public static gk<fz.a> b(fb owner) {
		return null;
	}

	public void onStop() {
	}
}
