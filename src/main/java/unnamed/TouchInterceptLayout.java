/*
 * RelativeLayout that hands every intercepted touch event to a gm built from the context and
 * creativeText.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ez;
import com.google.android.gms.internal.gm;

@ez
public final class TouchInterceptLayout extends RelativeLayout {
    private final gm touchHandler;

    public TouchInterceptLayout(Context context, String creativeText) {
        super(context);
        this.touchHandler = new gm(context, creativeText);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        this.touchHandler.c(event);
        // Returning false never claims the event, so it still reaches the child views as usual.
        return false;
    }
}
