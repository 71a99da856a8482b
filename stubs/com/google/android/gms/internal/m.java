/*
 * Stand-in for Google Play services' obfuscated Base64 coder type m, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public interface m {
	String a(byte[] input, boolean webSafe);

	byte[] a(String input, boolean webSafe);
}
