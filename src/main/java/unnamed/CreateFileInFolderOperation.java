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
        MetadataChangeSet metadataChangeSet = changeSet;
        metadataChangeSet.hS().setContext(driveClient.getContext());
        Contents fileContents = contents;
        int contentsRequestId;
        if (fileContents == null) {
            contentsRequestId = 0;
        } else {
            contentsRequestId = contents.getRequestId();
        }
        com.google.android.gms.drive.internal.u parentFolder = folder;
        DriveId parentId = parentFolder.getDriveId();
        int fileRequestType = requestType;
        ExecutionOptions executionOptions = options;
        CreateFileRequest request = new CreateFileRequest(parentId, changeSet.hS(), contentsRequestId, fileRequestType, executionOptions);
        CreateFileCallback responseCallback = new CreateFileCallback(this);
        driveClient.hY().a(request, responseCallback);
    }
}
