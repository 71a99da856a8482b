/*
 * Stand-in for Google Play services' identity API type UserAddressRequest, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.identity.intents;

public class UserAddressRequest {
}
