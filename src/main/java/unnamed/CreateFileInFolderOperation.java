/*
 * Creates a file under a parent folder. It sets the client's Context on the metadata changes and
 * turns the optional Contents into a request id. It then sends a CreateFileRequest, and
 * CreateFileCallback turns the reply into this operation's DriveFileResult.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.CreateFileRequest;

public class CreateFileInFolderOperation extends FileResultOperation {
    final com.google.android.gms.drive.internal.u folder;
    final MetadataChangeSet changeSet;
    final Contents contents;
    final int requestType;
    final ExecutionOptions options;

    public CreateFileInFolderOperation(com.google.android.gms.drive.internal.u parentFolder, MetadataChangeSet metadataChangeSet, Contents fileContents, int type, ExecutionOptions executionOptions) {
        folder = parentFolder;
        changeSet = metadataChangeSet;
        contents = fileContents;
        requestType = type;
        options = executionOptions;
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) throws RemoteException {
        changeSet.hS().setContext(driveClient.getContext());
        int contentsRequestId;
        // A null Contents is sent as request id 0; otherwise getRequestId() supplies the id.
        if (contents == null) {
            contentsRequestId = 0;
        } else {
            contentsRequestId = contents.getRequestId();
        }
        DriveId parentId = folder.getDriveId();
        // requestType and options are passed through as given, and this class does not check them.
        CreateFileRequest request = new CreateFileRequest(parentId, changeSet.hS(), contentsRequestId, requestType, options);
        CreateFileCallback responseCallback = new CreateFileCallback(this);
        driveClient.hY().a(request, responseCallback);
    }
}
