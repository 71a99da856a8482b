/*
 * Stand-in for Google Play services' obfuscated ads type da, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

public class da {
	public static Listener a(da owner) {
		return null;
	}

	// What a(owner) gives: the listener of the ad's events.
	public interface Listener {
		void onAdClicked() throws RemoteException;

		void onAdClosed() throws RemoteException;

		void onAdFailedToLoad(int errorCode) throws RemoteException;

		void onAdLeftApplication() throws RemoteException;

		void onAdLoaded() throws RemoteException;

		void onAdOpened() throws RemoteException;
	}
}
