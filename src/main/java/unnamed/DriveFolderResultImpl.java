/*
 * Pairs a Status with a DriveFolder in final fields; the folder is null when the pair comes from
 * CreateFolderCallback's status path or from FolderResultOperation.toFolderResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveFolder$DriveFolderResult;

public class DriveFolderResultImpl implements DriveFolder$DriveFolderResult {
    private final DriveFolder driveFolder;
    private final Status status;

    public DriveFolderResultImpl(Status resultStatus, DriveFolder folder) {
        status = resultStatus;
        driveFolder = folder;
    }

    @Override
    public DriveFolder getDriveFolder() {
        return driveFolder;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
