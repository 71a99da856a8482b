/*
 * Turns a list-entries reply into a MetadataBufferResult: the data from response.ii() becomes a
 * MetadataBuffer, and response.ij() supplies the result's boolean flag.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi$MetadataBufferResult;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.internal.OnListEntriesResponse;

public class ListEntriesCallback extends com.google.android.gms.drive.internal.c {

    private final BaseImplementation$b<DriveApi$MetadataBufferResult> callback;

    public ListEntriesCallback(BaseImplementation$b<DriveApi$MetadataBufferResult> resultHolder) {
        callback = resultHolder;
    }

    @Override
    public void a(OnListEntriesResponse response) {
        MetadataBuffer buffer = new MetadataBuffer(response.ii(), null);
        callback.b(new MetadataBufferResultImpl(Status.Jv, buffer, response.ij()));
    }

    @Override
    public void o(Status status) {
        // On a status-only reply, the buffer is null and the flag is false, so the status has to
        // be checked before any entries are read.
        callback.b(new MetadataBufferResultImpl(status, null, false));
    }
}
