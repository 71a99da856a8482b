/*
 * Stand-in for Google Play services' obfuscated Drive metadata type l, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataChangeSet;

public class l extends Metadata {
	public l(MetadataChangeSet.Bundle metadata) {
	}
}
