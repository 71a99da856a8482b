/*
 * Passes true to webView.o only when "custom_close" is exactly "1"; a missing key or any other
 * value passes false.
 */
package unnamed;

import java.util.Map;

public final class CustomCloseHandler implements com.google.android.gms.internal.by {

	@Override
	public void a(com.google.android.gms.internal.gv webView, Map<String, String> params) {
		webView.o("1".equals(params.get("custom_close")));
	}
}
