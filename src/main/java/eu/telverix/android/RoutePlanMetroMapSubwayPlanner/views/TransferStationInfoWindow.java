/*
 * Fills an osmdroid info bubble each time it opens: the title comes from the tapped marker, and
 * one text row is added for each line given at construction. The line list is fixed per window, so
 * every marker that shares this window shows the same lines.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;

import java.util.List;

import org.osmdroid.bonuspack.overlays.InfoWindow;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.views.MapView;

/**
 * The bubble of a transfer station: the station's name and the lines that stop there.
 */
public class TransferStationInfoWindow extends InfoWindow {

    private final Context context;
    private final List<Line> lines;

    public TransferStationInfoWindow(Context context, int layoutResId, MapView mapView, List<Line> lines) {
        super(layoutResId, mapView);
        this.context = context;
        this.lines = lines;
    }

    @Override
    public void onOpen(Object item) {
        ((TextView) mView.findViewById(R.id.bubble_title)).setText(((Marker) item).getTitle());
        LinearLayout linesView = (LinearLayout) mView.findViewById(R.id.bubble_lines);
        // The same bubble view is reused on every open, so the old rows are cleared to keep them
        // from piling up.
        linesView.removeAllViews();
        for (Line line : lines) {
            TextView lineView = new TextView(context);
            lineView.setText(line.getLineLabel(context));
            linesView.addView(lineView);
        }
    }

    /**
     * Nothing is undone on close, because onOpen rebuilds the rows each time.
     */
    @Override
    public void onClose() {
    }
}
