/*
 * Sends a CloseContentsRequest built from r.a(contents) with its boolean fixed at false, and hands
 * the reply to a bb wrapping this operation, so the result is a Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.internal.CloseContentsRequest;

public class CloseContentsOperation extends StatusOperation {
    final com.google.android.gms.drive.internal.r contents;

    public CloseContentsOperation(com.google.android.gms.drive.internal.r driveContents) {
        contents = driveContents;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        // The false flag is hard-coded; this class gives callers no way to send true.
        CloseContentsRequest request = new CloseContentsRequest(com.google.android.gms.drive.internal.r.a(contents), false);
        com.google.android.gms.drive.internal.bb statusCallback = new com.google.android.gms.drive.internal.bb(this);
        driveClient.hY().a(request, statusCallback);
    }
}
