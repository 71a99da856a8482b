/*
 * Stand-in for Google Play services' obfuscated Cast message sender ir, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public interface ir {
	void a(String namespace, String message, long requestId, String targetId) throws IOException;

	long fx();
}
