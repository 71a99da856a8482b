/*
 * Stand-in for Google Play services' obfuscated ads type gq, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.content.Context;

public class gq {
	public gq(Context context, String version, String url) {
	}

	public void start() {
	}
}
