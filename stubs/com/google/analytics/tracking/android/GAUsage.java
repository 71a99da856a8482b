/*
 * Stand-in for Google Analytics v3's GAUsage, a service not rebuilt here: only the members the
 * client files in unnamed/ call.
 */
package com.google.analytics.tracking.android;

public class GAUsage {
	public static GAUsage a() {
		return null;
	}

	public void a(boolean value) {
	}
}
