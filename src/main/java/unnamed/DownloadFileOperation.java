package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.DriveFile$DownloadProgressListener;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.OpenContentsRequest;

public class DownloadFileOperation extends ContentsOperation {
    final com.google.android.gms.drive.internal.s file;
    final int accessMode;
    final DriveFile$DownloadProgressListener progressListener;

    public DownloadFileOperation(com.google.android.gms.drive.internal.s driveFile, int mode, DriveFile$DownloadProgressListener listener) {
        file = driveFile;
        accessMode = mode;
        progressListener = listener;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        com.google.android.gms.drive.internal.s sourceFile = file;
        DriveId driveId = sourceFile.getDriveId();
        int mode = accessMode;
        OpenContentsRequest request = new OpenContentsRequest(driveId, mode, 0);
        DriveFile$DownloadProgressListener listener = progressListener;
        OpenContentsResponseCallback responseCallback = new OpenContentsResponseCallback(this, listener);
        driveClient.hY().a(request, responseCallback);
    }
}
