/*
 * Base for operations whose result is a bare Status; c returns the status unchanged through
 * translateStatus, which a subclass can override.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class StatusOperation extends DriveOperation {

    protected Status translateStatus(Status status) {
        return status;
    }

    @Override
    protected Result c(Status status) {
        return translateStatus(status);
    }
}
