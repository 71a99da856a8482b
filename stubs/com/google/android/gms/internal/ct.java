/*
 * Stand-in for Google Play services' obfuscated ads type ct, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface ct extends IInterface {
	cu x(String adapterClassName) throws RemoteException;

	boolean y(String adapterClassName) throws RemoteException;
}
