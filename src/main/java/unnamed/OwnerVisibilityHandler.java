/*
 * Handler of type by that passes the view and values to the owner's a(webView, values) only when
 * owner.a(values) returns true; otherwise the message is dropped.
 */
package unnamed;

import java.util.Map;

public class OwnerVisibilityHandler implements com.google.android.gms.internal.by {

	final com.google.android.gms.internal.af owner;

	public OwnerVisibilityHandler(com.google.android.gms.internal.af owner) {
		this.owner = owner;
	}

	@Override
	public void a(com.google.android.gms.internal.gv webView, Map<String, String> values) {
		if (!this.owner.a(values)) {
			return;
		}
		this.owner.a(webView, values);
	}
}
