package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.tileprovider.MapTile;
import org.osmdroid.util.GeoPoint;

/**
 * Paints the network's lines onto the map's tiles: each tile gets the part of every line that
 * crosses it, drawn over the base tile before the tile is shown.
 */
public class MMTilePreprocessor {

    /** The one that decides, tile by tile, whether and what to paint. */
    public interface PreprocessorCallback {

        /** Whether the lines are painted now; may choose the lines to paint first. */
        boolean shouldRenderLines();

        /** Whether this point is kept in its line's path. */
        boolean renderPoint(LineDefinition.LinePoint point);
    }

    /** One line to paint: a colour and its stations' points, in order. */
    public static class LineDefinition {

        public static class LinePoint {
            private final GeoPoint geoPoint;

            public LinePoint(GeoPoint geoPoint) {
                this.geoPoint = geoPoint;
            }

            public GeoPoint getGeoPoint() {
                return geoPoint;
            }
        }

        private int color;
        private final List<LinePoint> points = new ArrayList<LinePoint>();

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void addPoint(GeoPoint geoPoint) {
            points.add(new LinePoint(geoPoint));
        }

        public List<LinePoint> getPoints() {
            return points;
        }
    }

    private static final float LINE_WIDTH_DP = 16.0f;
    private static final double MAX_LATITUDE = 85.05112878;

    private final PreprocessorCallback callback;
    private final float lineWidth;
    private volatile List<LineDefinition> linesToPaint = null;

    public MMTilePreprocessor(Context context, PreprocessorCallback callback, Float tileScale) {
        this.callback = callback;
        this.lineWidth = LINE_WIDTH_DP * tileScale * context.getResources().getDisplayMetrics().density;
    }

    public List<LineDefinition> getLinesToPaint() {
        return linesToPaint;
    }

    public void setLinesToPaint(List<LineDefinition> linesToPaint) {
        this.linesToPaint = linesToPaint;
    }

    /**
     * Paints onto the tile's bitmap the lines that cross the tile.
     *
     * @return true when a line was painted
     */
    public boolean processTile(MapTile tile, Bitmap bitmap) {
        if (!callback.shouldRenderLines()) {
            return false;
        }
        List<LineDefinition> lines = linesToPaint;
        if (lines == null) {
            return false;
        }
        int tileSize = bitmap.getWidth();
        double mapSize = (double) tileSize * (1 << tile.getZoomLevel());
        double tileLeft = (double) tile.getX() * tileSize;
        double tileTop = (double) tile.getY() * tileSize;
        RectF tileRect = new RectF(-lineWidth, -lineWidth, tileSize + lineWidth, tileSize + lineWidth);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        Canvas canvas = null;
        for (LineDefinition line : lines) {
            Path path = new Path();
            boolean empty = true;
            for (LineDefinition.LinePoint point : line.getPoints()) {
                if (!callback.renderPoint(point)) {
                    continue;
                }
                GeoPoint geoPoint = point.getGeoPoint();
                float x = (float) (mercatorX(geoPoint.getLongitude(), mapSize) - tileLeft);
                float y = (float) (mercatorY(geoPoint.getLatitude(), mapSize) - tileTop);
                if (empty) {
                    path.moveTo(x, y);
                    empty = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            if (!empty && RectF.intersects(bounds, tileRect)) {
                if (canvas == null) {
                    canvas = new Canvas(bitmap);
                }
                paint.setColor(line.getColor());
                canvas.drawPath(path, paint);
            }
        }
        return canvas != null;
    }

    private static double mercatorX(double longitude, double mapSize) {
        return (longitude + 180) / 360 * mapSize;
    }

    private static double mercatorY(double latitude, double mapSize) {
        double sinLatitude = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return (0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * mapSize;
    }
}
