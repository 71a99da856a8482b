/*
 * Stand-in for Google Play services' obfuscated ads type gm, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.view.MotionEvent;

public class gm {
	public gm(Context context, String creativeText) {
	}

	public void c(MotionEvent event) {
	}
}
