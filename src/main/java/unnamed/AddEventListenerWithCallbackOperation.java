/*
 * Sends the same add-listener request as the plain form, a DriveId plus an event type, but
 * forwards the caller's listener object as the event callback. A bb wrapping this operation is
 * handed over beside it, and the operation completes as a Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.AddEventListenerRequest;

public class AddEventListenerWithCallbackOperation extends StatusOperation {

    final com.google.android.gms.drive.internal.q client;
    final DriveId driveId;
    final int eventType;
    final com.google.android.gms.drive.internal.y listener;

    public AddEventListenerWithCallbackOperation(com.google.android.gms.drive.internal.q driveClient, DriveId id, int type,
            com.google.android.gms.drive.internal.y eventListener) {
        client = driveClient;
        driveId = id;
        eventType = type;
        listener = eventListener;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        com.google.android.gms.drive.internal.y eventCallback = null;
        AddEventListenerRequest request = new AddEventListenerRequest(driveId, eventType);
        // When listener is null, eventCallback stays null and the call matches the plain
        // add-listener form; a non-null listener is passed through unchanged.
        if (listener != null) {
            eventCallback = listener;
        }
        com.google.android.gms.drive.internal.bb statusCallback = new com.google.android.gms.drive.internal.bb(this);
        driveClient.hY().a(request, eventCallback, null, statusCallback);
    }
}
