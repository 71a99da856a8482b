/*
 * Stand-in for Google Play services' obfuscated ads type dt, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.d;

public interface dt extends IInterface {
	IBinder a(d wrapper) throws RemoteException;
}
