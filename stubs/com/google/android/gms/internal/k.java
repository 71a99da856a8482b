/*
 * Stand-in for Google Play services' obfuscated ads type k, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.net.Uri;

public interface k {
	boolean b(Uri uri);

	Uri a(Uri uri, Context context) throws l;

	Touches z();

	// What z() gives: takes the touches on the ad.
	interface Touches {
		void a(int x, int y, int duration);
	}
}
