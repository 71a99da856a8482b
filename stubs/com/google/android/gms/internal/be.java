/*
 * Stand-in for Google Play services' obfuscated ads type be, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.d;

public interface be extends IInterface {
	IBinder a(d wrappedContext, ay adSize, String adUnitId, ct adapterCreator, int clientVersion) throws RemoteException;
}
