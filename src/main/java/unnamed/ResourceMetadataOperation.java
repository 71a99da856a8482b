/*
 * Base for operations on one resource that yield a MetadataResult. It keeps the resource for
 * subclasses, and its c method wraps a bare Status in a result with null metadata.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveResource$MetadataResult;

public abstract class ResourceMetadataOperation extends DriveOperation {

    final com.google.android.gms.drive.internal.w resource;

    ResourceMetadataOperation(com.google.android.gms.drive.internal.w driveResource) {
        resource = driveResource;
    }

    public DriveResource$MetadataResult toMetadataResult(Status status) {
        return new MetadataResultImpl(status, null);
    }

    @Override
    public Result c(Status status) {
        return toMetadataResult(status);
    }
}
