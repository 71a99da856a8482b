/*
 * Stand-in for Google Play services' Drive API type DriveApi.DriveContentsResult, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive;

public interface DriveApi$DriveContentsResult {
}
