/*
 * Stand-in for Google Play services' obfuscated ads type fi, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

public class fi {
	public void writeToParcel(Parcel out, int flags) {
	}
}
