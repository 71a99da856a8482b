/*
 * Stand-in for Google Play services' obfuscated ads type cq, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public class cq {
	public cu qz;
}
