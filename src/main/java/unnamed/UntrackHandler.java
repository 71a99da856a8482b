/*
 * Handler of type by that, once owner.a(values) accepts the message, passes a message built from
 * aC() on af.a(owner) to gs.S and then calls owner.c().
 */
package unnamed;

import java.util.Map;

public class UntrackHandler implements com.google.android.gms.internal.by {

	final com.google.android.gms.internal.af owner;

	public UntrackHandler(com.google.android.gms.internal.af owner) {
		this.owner = owner;
	}

	@Override
	public void a(com.google.android.gms.internal.gv webView, Map<String, String> values) {
		if (!this.owner.a(values)) {
			return;
		}
		com.google.android.gms.internal.gs.S("Received request to untrack: " + 
				com.google.android.gms.internal.af.a(this.owner).aC());
		this.owner.c();
	}
}
