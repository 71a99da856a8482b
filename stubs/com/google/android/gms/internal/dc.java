/*
 * Stand-in for Google Play services' obfuscated ads type dc, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.Intent;

public class dc {
	public static Context a(dc owner) {
		return null;
	}

	public static gv b(dc owner) {
		return null;
	}

	public Intent a() {
		return null;
	}
}
