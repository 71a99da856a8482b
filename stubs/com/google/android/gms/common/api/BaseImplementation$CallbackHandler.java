/*
 * Stand-in for Google Play services' common API type BaseImplementation.CallbackHandler, a service
 * not rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.common.api;

import android.os.Looper;

public class BaseImplementation$CallbackHandler<R> {
	public BaseImplementation$CallbackHandler(Looper looper) {
	}
}
