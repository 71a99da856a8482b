/*
 * Sends one CloseContentsAndUpdateMetadataRequest that names the contents' DriveId and carries the
 * metadata changes and execution options. The reply goes to a bb that wraps this operation, so the
 * result is a Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.CloseContentsAndUpdateMetadataRequest;

public class CloseContentsAndUpdateMetadataOperation extends StatusOperation {
    final com.google.android.gms.drive.internal.r contents;
    final MetadataChangeSet changeSet;
    final ExecutionOptions options;

    public CloseContentsAndUpdateMetadataOperation(com.google.android.gms.drive.internal.r driveContents, MetadataChangeSet metadataChangeSet, ExecutionOptions executionOptions) {
        contents = driveContents;
        changeSet = metadataChangeSet;
        options = executionOptions;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        // The client's Context is set on the object from changeSet.hS() first; hS() is then called
        // again while the request is built.
        changeSet.hS().setContext(driveClient.getContext());
        // r.a(contents) is read twice, once for its DriveId and once as a request argument of its
        // own.
        CloseContentsAndUpdateMetadataRequest request = new CloseContentsAndUpdateMetadataRequest(
                com.google.android.gms.drive.internal.r.a(contents).getDriveId(), changeSet
                .hS(), com.google.android.gms.drive.internal.r.a(
                contents), options);
        com.google.android.gms.drive.internal.bb statusCallback = new com.google.android.gms.drive.internal.bb(this);
        driveClient.hY().a(request, statusCallback);
    }
}
