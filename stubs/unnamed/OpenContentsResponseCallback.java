/*
 * Stand-in for a Google Play services Drive callback, beside the client files'
 * OpenContentsWithProgressCallback, a service not rebuilt here: only what those files call.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.drive.DriveApi$ContentsResult;
import com.google.android.gms.drive.DriveFile$DownloadProgressListener;

class OpenContentsResponseCallback extends com.google.android.gms.drive.internal.c {
	OpenContentsResponseCallback(BaseImplementation$b<DriveApi$ContentsResult> resultHolder,
			DriveFile$DownloadProgressListener listener) {
	}
}
