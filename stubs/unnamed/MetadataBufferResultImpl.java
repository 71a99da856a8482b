/*
 * Stand-in for a Google Play services Drive result, beside the client files' DriveFileResultImpl,
 * a service not rebuilt here: only what those files call.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi$MetadataBufferResult;
import com.google.android.gms.drive.MetadataBuffer;

class MetadataBufferResultImpl implements DriveApi$MetadataBufferResult {
	MetadataBufferResultImpl(Status status, MetadataBuffer buffer, boolean moreEntries) {
	}
}
