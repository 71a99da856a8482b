/*
 * Dismisses the progress indicator once the web view finishes loading a page. The isShowing check
 * makes later loads, after it is already gone, do nothing.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.LineFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomProgress;

public class LineWebViewClient extends WebViewClient {

	final LineFragment lineFragment;
	final CustomProgress progress;

	public LineWebViewClient(LineFragment lineFragment, CustomProgress progress) {
		this.lineFragment = lineFragment;
		this.progress = progress;
	}

	public void onPageFinished(WebView view, String url) {
		if (progress.isShowing()) {
			progress.dismiss();
		}
	}
}
