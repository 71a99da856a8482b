/*
 * Handler of type by that passes "Received log message: " followed by the "string" parameter to
 * gs.U; a missing parameter shows as null.
 */
package unnamed;

import java.util.Map;

public final class LogHandler implements com.google.android.gms.internal.by {

	@Override
	public void a(com.google.android.gms.internal.gv webView, Map<String, String> params) {
		com.google.android.gms.internal.gs.U("Received log message: " + params.get("string"));
	}
}
