/*
 * Receives replies to an open-contents request. Progress replies go to an optional listener, and
 * the final contents reply or status-only reply becomes a ContentsResult for the holder.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi$ContentsResult;
import com.google.android.gms.drive.DriveFile$DownloadProgressListener;
import com.google.android.gms.drive.internal.OnContentsResponse;
import com.google.android.gms.drive.internal.OnDownloadProgressResponse;

public class OpenContentsWithProgressCallback extends com.google.android.gms.drive.internal.c {

    private final BaseImplementation$b<DriveApi$ContentsResult> callback;

    private final DriveFile$DownloadProgressListener progressListener;

    public OpenContentsWithProgressCallback(BaseImplementation$b<DriveApi$ContentsResult> resultHolder, DriveFile$DownloadProgressListener listener) {
        callback = resultHolder;
        progressListener = listener;
    }

    @Override
    public void a(OnContentsResponse response) {
        Status status = null;
        // When response.ie() is false, the result carries Status.Jv; when it is true, a Status
        // built from -1 is used, and response.id() is passed on in both cases.
        if (!response.ie()) {
            status = Status.Jv;
        } else {
            status = new Status(-1);
        }
        callback.b(new ContentsResultImpl(status, response.id()));
    }

    @Override
    public void a(OnDownloadProgressResponse response) {
        // Progress replies are dropped when no listener was given; otherwise if__2() and ig() are
        // forwarded as the downloaded and total byte counts.
        if (progressListener != null) {
            long bytesDownloaded = response.if__2();
            long bytesTotal = response.ig();
            progressListener.onProgress(bytesDownloaded, bytesTotal);
        }
    }

    @Override
    public void o(Status status) {
        // A status-only reply yields a result with that status and null contents.
        callback.b(new ContentsResultImpl(status, null));
    }
}
