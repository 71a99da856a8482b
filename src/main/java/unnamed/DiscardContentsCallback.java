/*
 * Reacts to the Status of a discard: it passes a message with the DriveContentsImpl tag to v.q
 * when the status is not a success, and to v.n when it is.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class DiscardContentsCallback implements ResultCallback {

    final com.google.android.gms.drive.internal.r contents;

    public DiscardContentsCallback(com.google.android.gms.drive.internal.r driveContents) {
        contents = driveContents;
    }

    public void handleDiscardResult(Status status) {
        if (!status.isSuccess()) {
            com.google.android.gms.drive.internal.v.q("DriveContentsImpl", "Error discarding contents");
        } else {
            com.google.android.gms.drive.internal.v.n("DriveContentsImpl", "Contents discarded");
        }
    }

    @Override
    public void onResult(Result result) {
        // The Result is cast to Status, so any other Result type makes this throw
        // ClassCastException.
        handleDiscardResult((Status) result);
    }
}
