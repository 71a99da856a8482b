/*
 * Stand-in for Google Play services' obfuscated common API type c (holds a listener), a service
 * not rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.common.api;

public final class c<L> {
	public void a(c$b<L> notifier) {
	}
}
