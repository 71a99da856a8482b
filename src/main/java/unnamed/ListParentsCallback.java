/*
 * Turns a list-parents reply into a MetadataBufferResult by wrapping response.ik() in a
 * MetadataBuffer, then passes it to the holder given at construction.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi$MetadataBufferResult;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.internal.OnListParentsResponse;

public class ListParentsCallback extends com.google.android.gms.drive.internal.c {

    private final BaseImplementation$b<DriveApi$MetadataBufferResult> callback;

    public ListParentsCallback(BaseImplementation$b<DriveApi$MetadataBufferResult> resultHolder) {
        callback = resultHolder;
    }

    @Override
    public void a(OnListParentsResponse response) {
        MetadataBuffer buffer = new MetadataBuffer(response.ik(), null);
        // Unlike the list-entries path, the boolean flag here is false both on success and on
        // failure.
        callback.b(new MetadataBufferResultImpl(Status.Jv, buffer, false));
    }

    @Override
    public void o(Status status) {
        callback.b(new MetadataBufferResultImpl(status, null, false));
    }
}
