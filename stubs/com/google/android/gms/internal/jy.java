/*
 * Stand-in for Google Play services' obfuscated stream helper jy, a service not rebuilt here: only
 * the members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.io.InputStream;

public final class jy {
	public static byte[] d(InputStream in) throws IOException {
		return null;
	}
}
