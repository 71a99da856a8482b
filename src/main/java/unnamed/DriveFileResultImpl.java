/*
 * Pairs a Status with a DriveFile in final fields; the file is null when the pair comes from
 * CreateFileCallback's status path or from FileResultOperation.toFileResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder$DriveFileResult;

public class DriveFileResultImpl implements DriveFolder$DriveFileResult {
    private final DriveFile driveFile;
    private final Status status;

    public DriveFileResultImpl(Status resultStatus, DriveFile file) {
        status = resultStatus;
        driveFile = file;
    }

    @Override
    public DriveFile getDriveFile() {
        return driveFile;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
