/*
 * Stand-in for Google Play services' obfuscated ads type an, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.view.View;
import android.webkit.WebView;

public interface an {
	void a(ak sender, WebView webView, String text);

	void b(View view);
}
