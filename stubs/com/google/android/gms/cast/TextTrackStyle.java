/*
 * Stand-in for Google Play services' Cast API type TextTrackStyle, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.cast;

public class TextTrackStyle {
}
