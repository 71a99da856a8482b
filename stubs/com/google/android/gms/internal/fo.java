/*
 * Stand-in for Google Play services' obfuscated ads type fo, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public interface fo {
	void a(int state, boolean retry);

	void s(int state);

	boolean cH();
}
