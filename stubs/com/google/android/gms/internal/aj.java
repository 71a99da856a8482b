/*
 * Stand-in for Google Play services' obfuscated ads type aj, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public class aj {
	public static gv a(aj owner) {
		return null;
	}
}
