/*
 * Stand-in for Google Play services' obfuscated ads type gj, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public final class gj {
	public static String L(String url) {
		return null;
	}
}
