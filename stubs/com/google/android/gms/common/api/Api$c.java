/*
 * Stand-in for Google Play services' obfuscated common API key type Api$c (the key of an API's
 * client C, as Drive.CU and Address.a are), a service not rebuilt here: only the members the
 * client files in unnamed/ call.
 */
package com.google.android.gms.common.api;

public final class Api$c<C> {
}
