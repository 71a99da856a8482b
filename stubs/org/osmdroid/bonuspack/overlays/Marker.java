// Stand-in for osmbonuspack's Marker (osmbonuspack is not served): an icon drawn at a geographic
// point, anchored on a point of the icon, that takes the taps on it and may open an info window.
package org.osmdroid.bonuspack.overlays;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

public class Marker extends Overlay {

    public static final float ANCHOR_CENTER = 0.5f;
    public static final float ANCHOR_BOTTOM = 1.0f;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker, MapView mapView);
    }

    private final Point screenPoint = new Point();
    private final Rect iconRect = new Rect();
    private GeoPoint position;
    private Drawable icon;
    private String title;
    private float alpha = 1.0f;
    private float anchorU = ANCHOR_CENTER;
    private float anchorV = ANCHOR_CENTER;
    private InfoWindow infoWindow;
    private OnMarkerClickListener onMarkerClickListener;
    private Object relatedObject;

    /**
     * Unlike osmbonuspack's Marker, which starts with a default icon and info window, this stub
     * starts with neither, so the marker draws nothing and takes no taps until setIcon is called.
     */
    public Marker(MapView mapView) {
        super(mapView.getContext());
    }

    public GeoPoint getPosition() {
        return position;
    }

    public void setPosition(GeoPoint position) {
        this.position = position;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /** The point of the icon, in fractions of its width and height, that lies on the position. */
    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public void setInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public Object getRelatedObject() {
        return relatedObject;
    }

    public void setRelatedObject(Object relatedObject) {
        this.relatedObject = relatedObject;
    }

    /** Opens the info window, if there is one, just above the icon. */
    public void showInfoWindow() {
        if (infoWindow != null && icon != null) {
            int offsetX = (int) ((ANCHOR_CENTER - anchorU) * icon.getIntrinsicWidth());
            int offsetY = (int) (-anchorV * icon.getIntrinsicHeight());
            infoWindow.open(this, position, offsetX, offsetY);
        }
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            infoWindow.close();
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null && infoWindow.isOpen();
    }

    /** Places the icon's rectangle on the screen; false when there is nothing to place. */
    private boolean placeIcon(MapView mapView) {
        if (icon == null || position == null) {
            return false;
        }
        mapView.getProjection().toPixels(position, screenPoint);
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        int left = screenPoint.x - (int) (anchorU * width);
        int top = screenPoint.y - (int) (anchorV * height);
        iconRect.set(left, top, left + width, top + height);
        return true;
    }

    @Override
    protected void draw(Canvas c, MapView mapView, boolean shadow) {
        if (!shadow && placeIcon(mapView)) {
            icon.setBounds(iconRect);
            icon.setAlpha((int) (alpha * 255));
            icon.draw(c);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e, MapView mapView) {
        if (!placeIcon(mapView) || !iconRect.contains((int) e.getX(), (int) e.getY())) {
            return false;
        }
        if (onMarkerClickListener != null) {
            return onMarkerClickListener.onMarkerClick(this, mapView);
        }
        // With no listener, osmbonuspack also pans the map to the position and claims the tap even
        // without an info window; this stub does neither and returns false when no window is set.
        if (infoWindow != null) {
            showInfoWindow();
            return true;
        }
        return false;
    }
}
