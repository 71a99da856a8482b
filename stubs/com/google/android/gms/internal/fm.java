/*
 * Stand-in for Google Play services' obfuscated ads type fm, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface fm extends IInterface {
	fk b(fi adRequest) throws RemoteException;
}
