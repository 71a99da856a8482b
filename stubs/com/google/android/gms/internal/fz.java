/*
 * Stand-in for Google Play services' obfuscated ads type fz, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

public class fz {
	public int errorCode;
	public String rP;
	public String tG;

	public static class a {
	}
}
