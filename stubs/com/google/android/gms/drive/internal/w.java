/*
 * Stand-in for Google Play services' obfuscated Drive resource type w, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class w {
	public DriveId a;
}
