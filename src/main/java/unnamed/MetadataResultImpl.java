/*
 * Pairs a Status with Metadata in final fields; the metadata is null when the pair comes from a
 * status-only reply or from ResourceMetadataOperation.toMetadataResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveResource$MetadataResult;
import com.google.android.gms.drive.Metadata;

public class MetadataResultImpl implements DriveResource$MetadataResult {

    private final Metadata metadata;
    private final Status status;

    public MetadataResultImpl(Status resultStatus, Metadata resultMetadata) {
        status = resultStatus;
        metadata = resultMetadata;
    }

    @Override
    public Metadata getMetadata() {
        return metadata;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
