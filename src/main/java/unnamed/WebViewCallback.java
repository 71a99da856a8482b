/*
 * gw.a callback whose a method calls bZ() on the gv it receives.
 */
package unnamed;

import com.google.android.gms.internal.dk;
import com.google.android.gms.internal.gv;
import com.google.android.gms.internal.gw;

public class WebViewCallback implements gw.a {
    final dk host;

    public WebViewCallback(dk host) {
        this.host = host;
    }

    @Override
    public void a(gv webView) {
        webView.bZ();
    }
}
