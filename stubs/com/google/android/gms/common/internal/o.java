/*
 * Stand-in for Google Play services' obfuscated precondition checks o, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.common.internal;

public final class o {
	public static void a(boolean state, Object message) {
	}

	public static void b(boolean argument, Object message) {
	}
}
