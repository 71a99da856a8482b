/*
 * Stand-in for Google Play services' obfuscated ads type dk, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public class dk {
	public void close() {
	}

	public static class a extends Exception {
		public a(String message) {
			super(message);
		}
	}
}
