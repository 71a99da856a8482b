/*
 * Stand-in for Google Play services' obfuscated ads type ai, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.content.Context;

public interface ai {
	ah a(Context context, gt config, gk listener);
}
