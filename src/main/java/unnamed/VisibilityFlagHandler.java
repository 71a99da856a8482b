/*
 * Handler of type by that, once owner.a(values) accepts the message, passes a boolean to owner.a.
 * The boolean is true when "isVisible" is "1" or "true" and false for any other value present.
 */
package unnamed;

import java.util.Map;

public class VisibilityFlagHandler implements com.google.android.gms.internal.by {

	final com.google.android.gms.internal.af owner;

	public VisibilityFlagHandler(com.google.android.gms.internal.af owner) {
		this.owner = owner;
	}

	@Override
	public void a(com.google.android.gms.internal.gv webView, Map<String, String> values) {
		if (!this.owner.a(values)) {
			return;
		}
		// A missing "isVisible" key skips the call rather than passing false.
		if (!values.containsKey("isVisible")) {
			return;
		}
		boolean isVisible = "1".equals(values.get("isVisible")) || 
				"true".equals(values.get("isVisible"));
		this.owner.a(isVisible);
	}
}
