/*
 * Builds a RemoveEventListenerRequest for one DriveId and event type. It hands the request, with a
 * bb wrapping this operation, to the object that driveClient.hY() returns, and the operation
 * completes as a Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.RemoveEventListenerRequest;

public class RemoveEventListenerOperation extends StatusOperation {
    final com.google.android.gms.drive.internal.q client;
    final DriveId driveId;
    final int eventType;

    public RemoveEventListenerOperation(com.google.android.gms.drive.internal.q driveClient, DriveId id, int type) {
        client = driveClient;
        driveId = id;
        eventType = type;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        // The event callback and the third argument are both null in this form, so the bb built
        // from this operation is the only non-null callback handed over.
        RemoveEventListenerRequest request = new RemoveEventListenerRequest(driveId, eventType);
        com.google.android.gms.drive.internal.y eventCallback = null;
        com.google.android.gms.drive.internal.bb statusCallback = new com.google.android.gms.drive.internal.bb(this);
        driveClient.hY().a(request, eventCallback, null, statusCallback);
    }
}
