/*
 * Turns the reply to a file-creation request into a DriveFileResult and passes it to the holder
 * given at construction.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder$DriveFileResult;
import com.google.android.gms.drive.internal.OnDriveIdResponse;

public class CreateFileCallback extends com.google.android.gms.drive.internal.c {

    private final BaseImplementation$b<DriveFolder$DriveFileResult> callback;

    public CreateFileCallback(BaseImplementation$b<DriveFolder$DriveFileResult> resultHolder) {
        callback = resultHolder;
    }

    @Override
    public void a(OnDriveIdResponse response) {
        // On a DriveId response, the result carries Status.Jv and an s built from the returned
        // DriveId.
        callback.b(new DriveFileResultImpl(Status.Jv, new com.google.android.gms.drive.internal.s(response.getDriveId())));
    }

    @Override
    public void o(Status status) {
        // On a status-only reply, the result holds that status and a null DriveFile.
        callback.b(new DriveFileResultImpl(status, null));
    }
}
