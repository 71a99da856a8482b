/*
 * Stand-in for Google Play services' obfuscated common API type BaseImplementation$b (takes a
 * result), a service not rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.common.api;

public interface BaseImplementation$b<R> {
	void b(R result);
}
