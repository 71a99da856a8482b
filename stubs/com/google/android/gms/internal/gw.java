/*
 * Stand-in for Google Play services' obfuscated ads WebView client gw, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

// Its member type a, which some client files name gw.a, is the callback gw$a that others name so:
// a type gw$a and a member gw.a can't both be declared, so gw takes it from gw$a.Named.
public interface gw extends gw$a.Named {
	void a(gw$a callback);
}
