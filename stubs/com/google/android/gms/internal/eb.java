/*
 * Stand-in for Google Play services' obfuscated ads type eb, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.Intent;

public class eb {
	public eb(Context context, String productId, boolean verified, int resultCode, Intent data, ea pending) {
	}
}
