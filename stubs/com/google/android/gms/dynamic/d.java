/*
 * Stand-in for Google Play services' obfuscated wrapper type d, a service not rebuilt here: only
 * the members the client files in unnamed/ call.
 */
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface d extends IInterface {
}
