/*
 * Stand-in for Google Play services' obfuscated ads type gt, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public class gt {
	public String wD;
}
