/*
 * Stand-in for Google Play services' common API type Batch, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.common.api;

public class Batch {
	public static Object a(Batch batch) {
		return null;
	}

	public static void a(Batch batch, boolean value) {
	}

	public static void b(Batch batch, boolean value) {
	}

	public static void b(Batch batch) {
	}

	public static int c(Batch batch) {
		return 0;
	}

	public static boolean d(Batch batch) {
		return false;
	}

	public static void e(Batch batch) {
	}

	public static boolean f(Batch batch) {
		return false;
	}

	public static PendingResult[] g(Batch batch) {
		return null;
	}

	public boolean isCanceled() {
		return false;
	}

	public void b(BatchResult result) {
	}
}
