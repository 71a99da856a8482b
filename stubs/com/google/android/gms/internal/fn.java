/*
 * Stand-in for Google Play services' obfuscated ads type fn, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public class fn {
	public static gk<fz> a(fn owner) {
		return null;
	}
}
