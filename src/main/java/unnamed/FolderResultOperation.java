/*
 * Base for operations that yield a DriveFolderResult; its c override turns a bare Status into a
 * result with that status and a null DriveFolder.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder$DriveFolderResult;

public abstract class FolderResultOperation extends DriveOperation {
    FolderResultOperation() {
    }

    public DriveFolder$DriveFolderResult toFolderResult(Status status) {
        return new DriveFolderResultImpl(status, null);
    }

    @Override
    public Result c(Status status) {
        return toFolderResult(status);
    }
}
