/*
 * Stand-in for Google Play services' obfuscated ads type db, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import com.google.ads.AdRequest;

public final class db {
	public static int a(AdRequest.ErrorCode errorCode) {
		return 0;
	}
}
