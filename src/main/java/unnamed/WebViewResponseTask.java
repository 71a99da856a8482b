/*
 * Runnable that holds the lock from fe.a(webView) while passing the stored fz response to
 * fe.b(webView).a, serializing it with others using that lock.
 */
package unnamed;

import com.google.android.gms.internal.fe;
import com.google.android.gms.internal.fz;

public class WebViewResponseTask implements Runnable {
    final fe webView;
    final fz response;

    public WebViewResponseTask(fe webView, fz response) {
        this.webView = webView;
        this.response = response;
    }

    @Override
    public void run() {
        synchronized (fe.a(this.webView)) {
            fe.b(this.webView).a(this.response);
        }
    }
}
