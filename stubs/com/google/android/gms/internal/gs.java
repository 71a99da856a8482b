/*
 * Stand-in for Google Play services' obfuscated ads logger gs, a service not rebuilt here: only
 * the members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public final class gs {
	public static void b(String message, Throwable error) {
	}

	public static void d(String message, Throwable error) {
	}

	public static void S(String message) {
	}

	public static void U(String message) {
	}

	public static void V(String message) {
	}

	public static void W(String message) {
	}
}
