/*
 * Fixes a StatusOperation's result at construction. The constructor attaches a CallbackHandler on
 * the looper of apiClient.a(Drive.CU), then calls b(status), and the request method a has an empty
 * body.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$CallbackHandler;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Drive;

public class ImmediateResultOperation extends StatusOperation {

    // Delivers the given status right away; nothing is sent to the service.
    public ImmediateResultOperation(GoogleApiClient apiClient, Status status) {
        a(new BaseImplementation$CallbackHandler<Status>(apiClient.a(Drive.CU).getLooper()));
        b(status);
    }

    @Override
    protected void a(com.google.android.gms.drive.internal.q driveClient) {
    }
}
