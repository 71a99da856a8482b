/*
 * Asks for a resource's parents with a ListParentsRequest built from resource.a.
 * ListParentsCallback turns the reply into this operation's MetadataBufferResult.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.internal.ListParentsRequest;

public class ListParentsOperation extends ParentsOperation {

    final com.google.android.gms.drive.internal.w resource;

    public ListParentsOperation(com.google.android.gms.drive.internal.w driveResource) {
        resource = driveResource;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        // resource.a is passed as is, so a null resource throws NullPointerException here.
        ListParentsRequest request = new ListParentsRequest(resource.a);
        ListParentsCallback responseCallback = new ListParentsCallback(this);
        driveClient.hY().a(request, responseCallback);
    }
}
