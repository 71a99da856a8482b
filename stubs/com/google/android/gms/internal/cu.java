/*
 * Stand-in for Google Play services' obfuscated ads type cu, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface cu {
	void destroy() throws RemoteException;
}
