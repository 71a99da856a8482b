/*
 * gw$a listener whose a method ignores the gv it receives and calls aM on the ah$a callback
 * captured at construction.
 */
package unnamed;

import com.google.android.gms.internal.ah$a;
import com.google.android.gms.internal.gw$a;

public class CallbackForwarder implements gw$a {

	final com.google.android.gms.internal.aj owner;
	final ah$a callback;

	public CallbackForwarder(com.google.android.gms.internal.aj owner, ah$a callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void a(com.google.android.gms.internal.gv webView) {
		callback.aM();
	}
}
