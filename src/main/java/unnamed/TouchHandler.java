/*
 * Handler of type by that parses "tx", "ty" and "td" as ints and passes them to z().a on the k
 * object from webView.dw, if there is one.
 */
package unnamed;

import java.util.Map;

public final class TouchHandler implements com.google.android.gms.internal.by {

	@Override
	public void a(com.google.android.gms.internal.gv webView, Map<String, String> params) {
		String tx = params.get("tx");
		String ty = params.get("ty");
		String td = params.get("td");
		// A missing or non-numeric value makes Integer.parseInt throw NumberFormatException (null
		// does too), which is caught, so nothing is passed on.
		try {
			int touchX = Integer.parseInt(tx);
			int touchY = Integer.parseInt(ty);
			int touchDuration = Integer.parseInt(td);
			com.google.android.gms.internal.k workHandler = webView.dw();
			if (workHandler != null) {
				workHandler.z().a(touchX, touchY, touchDuration);
			}
		} catch (NumberFormatException e) {
			com.google.android.gms.internal.gs.W("Could not parse touch parameters from gmsg.");
		}
	}
}
