/*
 * Stand-in for Google Play services' obfuscated ads type gk, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public interface gk<T> {
	void a(T value);
}
