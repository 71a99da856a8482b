/*
 * Handler of type by that starts a gq with the view's context, webView.dx().wD and the "u"
 * parameter; when "u" is absent it only passes a message to gs.W.
 */
package unnamed;

import java.util.Map;

public final class HttpTrackHandler implements com.google.android.gms.internal.by {

	@Override
	public void a(com.google.android.gms.internal.gv webView, Map<String, String> params) {
		String trackUrl = params.get("u");
		if (trackUrl == null) {
			com.google.android.gms.internal.gs.W("URL missing from httpTrack GMSG.");
			return;
		}
		new com.google.android.gms.internal.gq(webView.getContext(), webView.dx().wD, trackUrl).start();
	}
}
