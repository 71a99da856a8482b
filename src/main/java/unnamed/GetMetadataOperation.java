/*
 * Requests a resource's metadata with a GetMetadataRequest built from the inherited resource.a.
 * GetMetadataCallback delivers the reply as this operation's MetadataResult.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.internal.GetMetadataRequest;

public class GetMetadataOperation extends ResourceMetadataOperation {

    public GetMetadataOperation(com.google.android.gms.drive.internal.w driveResource) {
        super(driveResource);
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        GetMetadataRequest request = new GetMetadataRequest(resource.a);
        GetMetadataCallback responseCallback = new GetMetadataCallback(this);
        driveClient.hY().a(request, responseCallback);
    }
}
