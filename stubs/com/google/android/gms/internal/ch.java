/*
 * Stand-in for Google Play services' obfuscated ads type ch, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ch extends IInterface {
	Bundle bD() throws RemoteException;
}
