// Stand-in for osmbonuspack's FolderOverlay (osmbonuspack is not served): a group of overlays drawn
// and tapped as one, the last added on top.
package org.osmdroid.bonuspack.overlays;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.List;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayManager;

public class FolderOverlay extends Overlay {

    private final OverlayManager items = new OverlayManager(null);

    public FolderOverlay(Context context) {
        super(context);
    }

    public List<Overlay> getItems() {
        return items;
    }

    public boolean add(Overlay item) {
        return items.add(item);
    }

    public boolean remove(Overlay item) {
        return items.remove(item);
    }

    @Override
    protected void draw(Canvas c, MapView mapView, boolean shadow) {
        if (!shadow) {
            items.onDraw(c, mapView);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e, MapView mapView) {
        return isEnabled() && items.onSingleTapConfirmed(e, mapView);
    }

    @Override
    public boolean onLongPress(MotionEvent e, MapView mapView) {
        return isEnabled() && items.onLongPress(e, mapView);
    }
}
