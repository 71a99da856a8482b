package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.UpdateMetadataRequest;

public class UpdateMetadataOperation extends ResourceMetadataOperation {

    final com.google.android.gms.drive.internal.w resource3;
    final MetadataChangeSet changeSet;

    public UpdateMetadataOperation(com.google.android.gms.drive.internal.w driveResource, MetadataChangeSet metadataChangeSet) {
        super(driveResource);
        resource3 = driveResource;
        changeSet = metadataChangeSet;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        MetadataChangeSet metadataChangeSet = changeSet;
        metadataChangeSet.hS().setContext(driveClient.getContext());
        com.google.android.gms.drive.internal.w target = resource3;
        UpdateMetadataRequest request = new UpdateMetadataRequest(target.a, changeSet.hS());
        GetMetadataCallback responseCallback = new GetMetadataCallback(this);
        driveClient.hY().a(request, responseCallback);
    }
}
