/*
 * Stand-in for a Google Play services Drive call that the client files extend, beside their
 * FileResultOperation, a service not rebuilt here: only what those files call.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class ContentsOperation extends DriveOperation {
	@Override
	protected Result c(Status status) {
		return null;
	}
}
