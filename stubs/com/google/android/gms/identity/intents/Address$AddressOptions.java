/*
 * Stand-in for Google Play services' identity API type Address.AddressOptions, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.identity.intents;

public class Address$AddressOptions {
	public int theme;
}
