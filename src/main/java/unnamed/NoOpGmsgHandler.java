/*
 * Handler of type by that ignores every message; its a method has an empty body.
 */
package unnamed;

import java.util.Map;

public final class NoOpGmsgHandler implements com.google.android.gms.internal.by {

	@Override
	public void a(com.google.android.gms.internal.gv webView, Map<String, String> values) {
	}
}
