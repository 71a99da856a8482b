/*
 * Opens a file's contents in the given access mode by sending an OpenContentsRequest.
 * OpenContentsWithProgressCallback routes the final reply to this operation and any progress
 * replies to the optional listener.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.DriveFile$DownloadProgressListener;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.OpenContentsRequest;

public class DownloadFileContentsOperation extends FileContentsOperation {
    final com.google.android.gms.drive.internal.s file;
    final int accessMode;
    final DriveFile$DownloadProgressListener progressListener;

    public DownloadFileContentsOperation(com.google.android.gms.drive.internal.s driveFile, int mode, DriveFile$DownloadProgressListener listener) {
        file = driveFile;
        accessMode = mode;
        progressListener = listener;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        DriveId driveId = file.getDriveId();
        // The third request argument is fixed at 0 here, while OpenContentsOperation passes an
        // existing contents' request id in that place.
        OpenContentsRequest request = new OpenContentsRequest(driveId, accessMode, 0);
        OpenContentsWithProgressCallback responseCallback = new OpenContentsWithProgressCallback(this, progressListener);
        driveClient.hY().a(request, responseCallback);
    }
}
