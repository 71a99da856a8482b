/*
 * Stand-in for Google Play services' obfuscated ads type dx, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

public class dx {
	public static Verifier a(dx owner) {
		return null;
	}

	public static Context b(dx owner) {
		return null;
	}

	public static gk<eb> c(dx owner) {
		return null;
	}

	// What a(owner) gives: checks a pending transaction.
	public interface Verifier {
		boolean a(String productId, int resultCode, Intent data) throws RemoteException;
	}
}
