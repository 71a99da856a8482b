/*
 * Stand-in for Google Play services' obfuscated ads type gr, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.os.Handler;

public final class gr {
	public static Handler wC;
}
