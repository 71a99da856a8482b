/*
 * AddressResultTask whose a method sends the stored request and request code to the lm client,
 * then calls b with Status.Jv as soon as that call returns.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.identity.intents.UserAddressRequest;

public final class AddressRequestTask extends AddressResultTask {
	final UserAddressRequest request;
	final int requestCode;

	public AddressRequestTask(UserAddressRequest request, int requestCode) {
		this.request = request;
		this.requestCode = requestCode;
	}
	
	@Override
	protected void a(com.google.android.gms.internal.lm lmClient) {
		lmClient.a(this.request, this.requestCode);
		b(Status.Jv);
	}
}
