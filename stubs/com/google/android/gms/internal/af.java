/*
 * Stand-in for Google Play services' obfuscated ads type af, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.view.View;
import java.util.Map;
import org.json.JSONObject;

public class af {
	public static Ad a(af owner) {
		return null;
	}

	public static void a(af owner, boolean value) {
	}

	public void a() {
	}

	public void a(boolean visible) {
	}

	public void a(View view) {
	}

	public void a(JSONObject json) {
	}

	public boolean a(Map<String, String> values) {
		return false;
	}

	public void a(gv webView, Map<String, String> values) {
	}

	public void b(boolean value) {
	}

	public void c() {
	}

	// What a(owner) gives: the ad it tracks.
	public interface Ad {
		String aC();
	}
}
