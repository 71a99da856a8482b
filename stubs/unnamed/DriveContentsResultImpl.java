/*
 * Stand-in for a Google Play services Drive result, beside the client files' DriveFileResultImpl,
 * a service not rebuilt here: only what those files call.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi$DriveContentsResult;

class DriveContentsResultImpl implements DriveApi$DriveContentsResult {
	DriveContentsResultImpl(Status status, com.google.android.gms.drive.internal.r contents) {
	}
}
