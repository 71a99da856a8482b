/*
 * Stand-in for Google Play services' obfuscated ads type de_2, a service not rebuilt here: only
 * the members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.app.DownloadManager;
import android.content.Context;

public class de_2 {
	public static Context a(de_2 owner) {
		return null;
	}

	public static gv b(de_2 owner) {
		return null;
	}

	public DownloadManager.Request a(String url, String fileName) {
		return null;
	}
}
