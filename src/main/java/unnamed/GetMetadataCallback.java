/*
 * Turns a metadata reply into a MetadataResult for the holder; both GetMetadataOperation and
 * UpdateMetadataOperation use it for their replies.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveResource$MetadataResult;
import com.google.android.gms.drive.internal.OnMetadataResponse;

public class GetMetadataCallback extends com.google.android.gms.drive.internal.c {

    private final BaseImplementation$b<DriveResource$MetadataResult> callback;

    public GetMetadataCallback(BaseImplementation$b<DriveResource$MetadataResult> resultHolder) {
        callback = resultHolder;
    }

    @Override
    public void a(OnMetadataResponse response) {
        // On a metadata response, the result carries Status.Jv and an l wrapping response.il().
        callback.b(new MetadataResultImpl(Status.Jv, new com.google.android.gms.drive.internal.l(response.il())));
    }

    @Override
    public void o(Status status) {
        // On a status-only reply, the result holds that status and null metadata.
        callback.b(new MetadataResultImpl(status, null));
    }
}
