/*
 * Stand-in for Google Play services' analytics type Command, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.analytics.internal;

public class Command {
}
