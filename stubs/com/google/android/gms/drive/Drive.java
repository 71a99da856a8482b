/*
 * Stand-in for Google Play services' Drive API type Drive, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Api$c;
import com.google.android.gms.drive.internal.q;

public final class Drive {
	public static final Api$c<q> CU = new Api$c<q>();
}
