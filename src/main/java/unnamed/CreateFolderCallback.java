/*
 * Turns the reply to a folder-creation request into a DriveFolderResult and passes it to the
 * holder given at construction.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder$DriveFolderResult;
import com.google.android.gms.drive.internal.OnDriveIdResponse;

public class CreateFolderCallback extends com.google.android.gms.drive.internal.c {

    private final BaseImplementation$b<DriveFolder$DriveFolderResult> callback;

    public CreateFolderCallback(BaseImplementation$b<DriveFolder$DriveFolderResult> resultHolder) {
        callback = resultHolder;
    }

    @Override
    public void a(OnDriveIdResponse response) {
        // On a DriveId response, the result carries Status.Jv and a u built from the returned
        // DriveId.
        callback.b(new DriveFolderResultImpl(Status.Jv, new com.google.android.gms.drive.internal.u(response.getDriveId())));
    }

    @Override
    public void o(Status status) {
        // On a status-only reply, the result holds that status and a null DriveFolder.
        callback.b(new DriveFolderResultImpl(status, null));
    }
}
