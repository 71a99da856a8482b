/*
 * Stand-in for Google Play services' obfuscated Cast request listener is, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import org.json.JSONObject;

public interface is {
	void a(long requestId, int statusCode, JSONObject customData);

	void n(long requestId);
}
