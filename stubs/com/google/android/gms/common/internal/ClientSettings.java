/*
 * Stand-in for Google Play services' common type ClientSettings, a service not rebuilt here: only
 * the members the client files in unnamed/ call.
 */
package com.google.android.gms.common.internal;

public class ClientSettings {
	public String getAccountName() {
		return null;
	}
}
