/*
 * Stand-in for Google Play services' obfuscated ads type by, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import java.util.Map;

public interface by {
	void a(gv webView, Map<String, String> params);
}
