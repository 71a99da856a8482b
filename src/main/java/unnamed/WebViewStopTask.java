/*
 * Runnable that calls onStop on the stored fe instance when it runs.
 */
package unnamed;

import com.google.android.gms.internal.fe;

public class WebViewStopTask implements Runnable {
    final fe webView;

    public WebViewStopTask(fe webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        this.webView.onStop();
    }
}
