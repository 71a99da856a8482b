/*
 * Stand-in for Google Play services' obfuscated Drive event listener y, a service not rebuilt
 * here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

public interface y {
}
