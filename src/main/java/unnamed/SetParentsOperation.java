/*
 * Sends a SetResourceParentsRequest with resource.a and the given list of parents, and completes
 * as a Status through a bb wrapping this operation.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.internal.SetResourceParentsRequest;

import java.util.List;

public class SetParentsOperation extends StatusOperation {
    final com.google.android.gms.drive.internal.w resource;
    /**
     * The list is untyped, and its elements go into the request exactly as the caller supplied
     * them, without checks.
     */
    final List parents;

    public SetParentsOperation(com.google.android.gms.drive.internal.w driveResource, List parentIds) {
        resource = driveResource;
        parents = parentIds;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        SetResourceParentsRequest request = new SetResourceParentsRequest(resource.a, parents);
        com.google.android.gms.drive.internal.bb statusCallback = new com.google.android.gms.drive.internal.bb(this);
        driveClient.hY().a(request, statusCallback);
    }
}
