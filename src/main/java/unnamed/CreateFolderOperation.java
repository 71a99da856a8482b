/*
 * Creates a folder under a parent folder by sending a CreateFolderRequest with the parent's
 * DriveId and the metadata changes. CreateFolderCallback turns the reply into this operation's
 * DriveFolderResult.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.CreateFolderRequest;

public class CreateFolderOperation extends FolderResultOperation {
    final com.google.android.gms.drive.internal.u folder;
    final MetadataChangeSet changeSet;

    public CreateFolderOperation(com.google.android.gms.drive.internal.u parentFolder, MetadataChangeSet metadataChangeSet) {
        folder = parentFolder;
        changeSet = metadataChangeSet;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        // The client's Context goes onto the hS() object before hS() is read again to build the
        // request.
        changeSet.hS().setContext(driveClient.getContext());
        DriveId parentId = folder.getDriveId();
        CreateFolderRequest request = new CreateFolderRequest(parentId, changeSet.hS());
        CreateFolderCallback responseCallback = new CreateFolderCallback(this);
        driveClient.hY().a(request, responseCallback);
    }
}
