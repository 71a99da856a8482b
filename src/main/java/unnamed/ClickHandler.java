/*
 * Handler of type by for the click message. It reads the URL from "u", lets the k object from
 * webView.dw rewrite it when k.b accepts it, then starts a gq with the context, webView.dx().wD
 * and the final URL string.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ClickHandler implements com.google.android.gms.internal.by {

	@Override
	public void a(com.google.android.gms.internal.gv webView, Map<String, String> params) {
		String urlParam = params.get("u");
		if (urlParam == null) {
			com.google.android.gms.internal.gs.W("URL missing from click GMSG.");
			return;
		}

		Uri resultUri = Uri.parse(urlParam);
		try {
			com.google.android.gms.internal.k workHandler = webView.dw();
			if ((workHandler != null) && (workHandler.b(resultUri))) {
				resultUri = workHandler.a(resultUri, webView.getContext());
			}
		} catch (com.google.android.gms.internal.l e) {
			com.google.android.gms.internal.gs.W("Unable to append parameter to URL: " + urlParam);
		}

		new com.google.android.gms.internal.gq(webView.getContext(), webView.dx().wD, resultUri.toString()).start();
	}
}
