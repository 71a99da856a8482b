/*
 * Base for operations that yield a DriveFileResult; its c override turns a bare Status into a
 * result with that status and a null DriveFile.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder$DriveFileResult;

public abstract class FileResultOperation extends DriveOperation {

    FileResultOperation() {
    }

    public DriveFolder$DriveFileResult toFileResult(Status status) {
        return new DriveFileResultImpl(status, null);
    }

    @Override
    public Result c(Status status) {
        return toFileResult(status);
    }
}
