/*
 * Stand-in for Google Analytics v3's Log (a service not rebuilt here): it writes to Android's log
 * under the tag "GAV3", as the library's own log did.
 */
package com.google.analytics.tracking.android;

public class Log {

	public static void e(String message) {
		android.util.Log.e("GAV3", message);
	}
}
