// Stand-in for osmbonuspack's MapEventsOverlay (osmbonuspack is not served): an invisible overlay
// that turns the taps and long presses no other overlay took into points for a MapEventsReceiver.
package org.osmdroid.bonuspack.overlays;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

public class MapEventsOverlay extends Overlay {

    private final MapEventsReceiver receiver;

    public MapEventsOverlay(Context context, MapEventsReceiver receiver) {
        super(context);
        this.receiver = receiver;
    }

    @Override
    protected void draw(Canvas c, MapView mapView, boolean shadow) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e, MapView mapView) {
        return receiver.singleTapConfirmedHelper(toGeoPoint(e, mapView));
    }

    @Override
    public boolean onLongPress(MotionEvent e, MapView mapView) {
        return receiver.longPressHelper(toGeoPoint(e, mapView));
    }

    private static GeoPoint toGeoPoint(MotionEvent e, MapView mapView) {
        return (GeoPoint) mapView.getProjection().fromPixels((int) e.getX(), (int) e.getY());
    }
}
