/*
 * Stand-in for Google Play services' obfuscated ads type cp, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public class cp {
	public static Object a(cp owner) {
		return null;
	}

	public static void a(cp owner, int value) {
	}

	public static void a(cp owner, co result) {
	}

	public static int b(cp owner) {
		return 0;
	}

	public static int c(cp owner) {
		return 0;
	}

	public static Object d(cp owner) {
		return null;
	}

	public void j(int errorCode) {
	}
}
