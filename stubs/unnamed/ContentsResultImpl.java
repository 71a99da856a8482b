/*
 * Stand-in for a Google Play services Drive result, beside the client files' DriveFileResultImpl,
 * a service not rebuilt here: only what those files call.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveApi$ContentsResult;

class ContentsResultImpl implements DriveApi$ContentsResult {
	ContentsResultImpl(Status status, Contents contents) {
	}
}
