/*
 * Abstract base for Address API tasks, built with Address.a; c turns a Status into a Result by
 * returning the Status itself through resultFor, which subclasses may override.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$a;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.identity.intents.Address;

public abstract class AddressResultTask extends BaseImplementation$a {

	public AddressResultTask() {
		super(Address.a);
	}

	public Status resultFor(Status status) {
		return status;
	}
	
	@Override
	public Result c(Status status) {
		return resultFor(status);
	}
}
