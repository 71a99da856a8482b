/*
 * Stand-in for Google Tag Manager's Serving proto, a service not rebuilt here: only the members
 * the client files in unnamed/ call.
 */
package com.google.analytics.containertag.proto;

public final class Serving {
	public static final class ServingValue {
	}
}
