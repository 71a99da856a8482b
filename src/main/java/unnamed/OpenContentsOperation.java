/*
 * Reopens an existing contents object by sending an OpenContentsRequest for its DriveId with the
 * fixed value 536870912 and the request id from r.a(contents). The reply goes through
 * OpenContentsResponseCallback with no progress listener.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.internal.OpenContentsRequest;

public class OpenContentsOperation extends ContentsOperation {
    final com.google.android.gms.drive.internal.r contents;

    public OpenContentsOperation(com.google.android.gms.drive.internal.r driveContents) {
        contents = driveContents;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        OpenContentsRequest request = new OpenContentsRequest(contents.getDriveId(), 536870912,
                com.google.android.gms.drive.internal.r.a(contents).getRequestId());
        OpenContentsResponseCallback responseCallback = new OpenContentsResponseCallback(this, null);
        driveClient.hY().a(request, responseCallback);
    }
}
