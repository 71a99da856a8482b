/*
 * Stand-in for Google Play services' obfuscated Drive status callback bb, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;

public class bb extends c {
	public bb(BaseImplementation$b<Status> resultHolder) {
	}
}
