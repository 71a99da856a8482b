/*
 * Stand-in for Google Play services' obfuscated common API type c$b (a notice for the listener
 * that c holds), a service not rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.common.api;

public interface c$b<L> {
	void d(L listener);

	void gr();
}
