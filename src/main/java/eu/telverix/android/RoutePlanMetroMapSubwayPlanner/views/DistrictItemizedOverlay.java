/*
 * Draws an icon and a name label for every neighbourhood at its position on the map, on each
 * redraw. The paint and a reusable Point are set up once in the constructor. The projection is
 * recomputed for each item on every draw, so the icons follow panning and zooming.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Neighborhood;

import java.util.List;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

/**
 * The districts on the map: one icon for each neighbourhood, at its centre, with its name below.
 */
public class DistrictItemizedOverlay extends Overlay {

    /**
     * Label size in density-independent pixels; at screen density 2.0 the 12 becomes 24 pixels.
     */
    private static final float TEXT_SIZE_DP = 12.0f;

    private final List<Neighborhood> neighborhoods;
    private final Drawable icon;
    private final Paint textPaint = new Paint();
    /**
     * Reused for every projection so that no Point is allocated per neighbourhood per frame.
     */
    private final Point point = new Point();

    public DistrictItemizedOverlay(Context context, List<Neighborhood> neighborhoods, float density) {
        super(context);
        this.neighborhoods = neighborhoods;
        this.icon = context.getResources().getDrawable(R.drawable.district_icon);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TEXT_SIZE_DP * density);
    }

    @Override
    protected void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // Nothing is drawn in the shadow pass, so each frame paints the icons only once.
        if (shadow) {
            return;
        }
        int halfWidth = icon.getIntrinsicWidth() / 2;
        int halfHeight = icon.getIntrinsicHeight() / 2;
        for (Neighborhood neighborhood : neighborhoods) {
            mapView.getProjection().toPixels(neighborhood.getGeoPoint(), point);
            // Centres the icon on the point: a 32 by 32 icon at (100, 200) spans 84 to 116 across
            // and 184 to 216 down.
            icon.setBounds(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight);
            icon.draw(canvas);
            // drawText treats y as the baseline, so adding the text size below the icon's bottom
            // edge puts the label just under the icon, centred on x by the paint's alignment.
            canvas.drawText(neighborhood.getName(), point.x, point.y + halfHeight + textPaint.getTextSize(), textPaint);
        }
    }
}
