/*
 * Stand-in for Google Play services' obfuscated ads WebView gv, a service not rebuilt here: only
 * the members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.webkit.WebView;
import java.util.Map;
import org.json.JSONObject;

public class gv extends WebView {
	public gv(Context context) {
		super(context);
	}

	public void a(String name, Map<String, ?> values) {
	}

	public void a(String name, JSONObject params) {
	}

	public void b(String name, JSONObject params) {
	}

	public void bZ() {
	}

	public dk dt() {
		return null;
	}

	public gw du() {
		return null;
	}

	public k dw() {
		return null;
	}

	public gt dx() {
		return null;
	}

	public void o(boolean customClose) {
	}

	public void x(boolean value) {
	}
}
