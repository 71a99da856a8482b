/*
 * Turns the reply to a contents request into a DriveContentsResult and passes it to the holder
 * given at construction.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi$DriveContentsResult;
import com.google.android.gms.drive.internal.OnContentsResponse;

public class DriveContentsCallback extends com.google.android.gms.drive.internal.c {

    private final BaseImplementation$b<DriveApi$DriveContentsResult> callback;

    public DriveContentsCallback(BaseImplementation$b<DriveApi$DriveContentsResult> resultHolder) {
        callback = resultHolder;
    }

    @Override
    public void a(OnContentsResponse response) {
        // On a contents response, the result carries Status.Jv and an r built from response.id().
        callback.b(new DriveContentsResultImpl(Status.Jv, new com.google.android.gms.drive.internal.r(response.id())));
    }

    @Override
    public void o(Status status) {
        // On a status-only reply, the result holds that status and null contents.
        callback.b(new DriveContentsResultImpl(status, null));
    }
}
