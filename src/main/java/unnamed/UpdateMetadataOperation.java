/*
 * Applies metadata changes to a resource with an UpdateMetadataRequest. It reuses
 * GetMetadataCallback, so the reply arrives as this operation's MetadataResult, the same way a
 * metadata read does.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.UpdateMetadataRequest;

public class UpdateMetadataOperation extends ResourceMetadataOperation {

    final MetadataChangeSet changeSet;

    public UpdateMetadataOperation(com.google.android.gms.drive.internal.w driveResource, MetadataChangeSet metadataChangeSet) {
        super(driveResource);
        changeSet = metadataChangeSet;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        // The client's Context goes onto the hS() object before hS() is read again to build the
        // request.
        changeSet.hS().setContext(driveClient.getContext());
        UpdateMetadataRequest request = new UpdateMetadataRequest(resource.a, changeSet.hS());
        GetMetadataCallback responseCallback = new GetMetadataCallback(this);
        driveClient.hY().a(request, responseCallback);
    }
}
