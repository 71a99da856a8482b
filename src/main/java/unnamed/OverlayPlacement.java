/*
 * Detaches a web view from its parent ViewGroup and keeps its layout params, that parent and its
 * former child index in public fields.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.internal.dk;
import com.google.android.gms.internal.ez;
import com.google.android.gms.internal.gv;

@ez
public final class OverlayPlacement {
    public final ViewGroup.LayoutParams layoutParams;
    public final ViewGroup parent;
    public final int index;

    public OverlayPlacement(gv webView) throws dk.a {
        this.layoutParams = webView.getLayoutParams();
        ViewParent webViewParent = webView.getParent();
        if (webViewParent instanceof ViewGroup) {
            this.parent = (ViewGroup) webViewParent;
            // The index has to be read before removeView, because after removal indexOfChild no
            // longer finds the view.
            this.index = this.parent.indexOfChild(webView);
            this.parent.removeView(webView);
            webView.x(true);
            return;
        }
        // A null parent or one that is not a ViewGroup throws dk.a and leaves the view attached.
        throw new dk.a("Could not get the parent of the WebView for an overlay.");
    }
}
