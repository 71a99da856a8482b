/*
 * Stand-in for Google Play services' obfuscated ads WebView callback gw$a, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public interface gw$a {
	void a(gv webView);

	// Lends gw its member type a, the same callback.
	interface Named {
		interface a extends gw$a {
		}
	}
}
