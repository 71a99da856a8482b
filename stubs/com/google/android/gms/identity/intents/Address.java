/*
 * Stand-in for Google Play services' identity API type Address, a service not rebuilt here: only
 * the members the client files in unnamed/ call.
 */
package com.google.android.gms.identity.intents;

import com.google.android.gms.common.api.Api$c;
import com.google.android.gms.internal.lm;

public final class Address {
	public static final Api$c<lm> a = new Api$c<lm>();
}
