/*
 * Stand-in for Google Play services' obfuscated ads type fe, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public class fe implements gw$a {
	public static Object a(fe owner) {
		return null;
	}

	public static gk<fz> b(fe owner) {
		return null;
	}

	public static fz c(fe owner) {
		return null;
	}

	public static gv d(fe owner) {
		return null;
	}

	@Override
	public void a(gv webView) {
	}

	public void onStop() {
	}
}
