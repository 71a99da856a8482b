/*
 * Runnable that, under the lock from fe.a(webView) and only when fe.c(webView).errorCode is -2,
 * calls du().a(webView) on fe.d(webView) and then passes fe.c(webView) to listener.b.
 */
package unnamed;

import com.google.android.gms.internal.fc;
import com.google.android.gms.internal.fe;

public class WebViewErrorTask implements Runnable {
    final fc listener;
    final fe webView;

    public WebViewErrorTask(fe webView, fc listener) {
        this.webView = webView;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (fe.a(this.webView)) {
            if (fe.c(this.webView).errorCode == -2) {
                fe.d(this.webView).du().a(this.webView);
                this.listener.b(fe.c(this.webView));
            }
        }
    }
}
