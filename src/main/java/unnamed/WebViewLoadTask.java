/*
 * Runnable that, under the lock from fe.a(webView) and only while fe.c(webView).errorCode is -2,
 * calls du().a(webView) and then loads content into fe.d(webView).
 */
package unnamed;

import com.google.android.gms.internal.fe;
import com.google.android.gms.internal.gj;
import com.google.android.gms.internal.gs;

public class WebViewLoadTask implements Runnable {
    final fe webView;

    public WebViewLoadTask(fe webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        synchronized (fe.a(this.webView)) {
            if (fe.c(this.webView).errorCode == -2) {
                fe.d(this.webView).du().a(this.webView);
                // errorCode is read again after du().a. A value of -3 loads rP as a URL, and any
                // other value loads tG as HTML with base gj.L(rP), UTF-8 and no history URL.
                if (fe.c(this.webView).errorCode == -3) {
                    gs.V("Loading URL in WebView: " + fe.c(this.webView).rP);
                    fe.d(this.webView).loadUrl(fe.c(this.webView).rP);
                } else {
                    gs.V("Loading HTML in WebView.");
                    fe.d(this.webView).loadDataWithBaseURL(gj.L(fe.c(this.webView).rP), fe.c(this.webView).tG, "text/html", "UTF-8", null);
                }
            }
        }
    }
}
