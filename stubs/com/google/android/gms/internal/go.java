/*
 * Stand-in for Google Play services' obfuscated ads type go, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import java.io.InputStream;

public final class go {
	public interface a {
		Object b(InputStream stream);

		Object cJ();
	}
}
