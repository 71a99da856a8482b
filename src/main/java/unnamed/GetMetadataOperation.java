package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.internal.GetMetadataRequest;

public class GetMetadataOperation extends ResourceMetadataOperation {

    final com.google.android.gms.drive.internal.w resource2;

    public GetMetadataOperation(com.google.android.gms.drive.internal.w driveResource) {
        super(driveResource);
        resource2 = driveResource;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        GetMetadataRequest request = new GetMetadataRequest(resource2.a);
        GetMetadataCallback responseCallback = new GetMetadataCallback(this);
        driveClient.hY().a(request, responseCallback);
    }
}
