/*
 * Handler of type by that calls close on the dk object from webView.dt, or passes a message to
 * gs.W when dt returns null.
 */
package unnamed;

import java.util.Map;

public final class CloseHandler implements com.google.android.gms.internal.by {

	@Override
	public void a(com.google.android.gms.internal.gv webView, Map<String, String> params) {
		com.google.android.gms.internal.dk shell = webView.dt();
		if (shell == null) {
			com.google.android.gms.internal.gs.W("A GMSG tried to close something that wasn't an overlay.");
		} else
			shell.close();
	}
}
