/*
 * Stand-in for Google Play services' obfuscated ads type fk, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

public class fk {
	public static final Creator CREATOR = new Creator();

	// Reads an fk from a parcel.
	public static class Creator {
		public fk i(Parcel parcel) {
			return null;
		}
	}
}
