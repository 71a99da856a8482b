// Stand-in for osmbonuspack's MapEventsReceiver (osmbonuspack is not served): the map taps that
// MapEventsOverlay hands on, as geographic points.
package org.osmdroid.bonuspack.overlays;

import org.osmdroid.util.GeoPoint;

public interface MapEventsReceiver {

    boolean singleTapConfirmedHelper(GeoPoint p);

    boolean longPressHelper(GeoPoint p);
}
