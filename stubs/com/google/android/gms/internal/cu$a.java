/*
 * Stand-in for Google Play services' obfuscated ads type cu$a, a service not rebuilt here: only
 * the members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.os.IBinder;

public class cu$a {
	public static cu m(IBinder binder) {
		return null;
	}
}
