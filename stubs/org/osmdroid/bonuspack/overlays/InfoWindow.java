// Stand-in for osmbonuspack's info-window base (osmbonuspack is not served): a bubble view, inflated
// from a layout, laid on the MapView at a geographic point while it is open.
package org.osmdroid.bonuspack.overlays;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public abstract class InfoWindow {

    protected final View mView;
    protected final MapView mMapView;
    private boolean open = false;

    public InfoWindow(int layoutResId, MapView mapView) {
        mMapView = mapView;
        mView = LayoutInflater.from(mapView.getContext()).inflate(layoutResId, null);
    }

    /** Fills the view for the item (a Marker) when the window opens. */
    public abstract void onOpen(Object item);

    public abstract void onClose();

    public View getView() {
        return mView;
    }

    public boolean isOpen() {
        return open;
    }

    /** Shows the window with its bottom centre at the position, moved by the offsets in pixels. */
    public void open(Object item, GeoPoint position, int offsetX, int offsetY) {
        close();
        onOpen(item);
        mMapView.addView(mView, new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, position, MapView.LayoutParams.BOTTOM_CENTER,
                offsetX, offsetY));
        open = true;
    }

    public void close() {
        if (open) {
            open = false;
            mMapView.removeView(mView);
            onClose();
        }
    }
}
