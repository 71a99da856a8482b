/*
 * Stand-in for Google Play services' Cast API type MediaInfo, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.cast;

public class MediaInfo {
}
