/*
 * Draws a three-point red line through MMTilePreprocessor onto white 256-pixel bitmaps and checks
 * single pixels, then checks BoundingMapView's centre limits and zoomToRoute. GraphicsMode NATIVE
 * makes Robolectric really draw, so getPixel sees what was painted. The helper's callback decides
 * whether lines render at all and which points are kept.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.Route;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RoutePiece;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.MMTilePreprocessor.LineDefinition;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.MMTilePreprocessor.LineDefinition.LinePoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.MMTilePreprocessor.PreprocessorCallback;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.tileprovider.MapTile;
import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.TileSystem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapViewsTest {

    private static final int ZOOM = 15;
    private static final GeoPoint CHATELET = new GeoPoint(48.8589, 2.3470);
    private static final GeoPoint LOUVRE = new GeoPoint(48.8609, 2.3409);
    private static final GeoPoint BASTILLE = new GeoPoint(48.8531, 2.3691);

    /**
     * skipped is compared with !=, so only that very GeoPoint object is left out; the test passes
     * the same constant it added, and null keeps every point.
     */
    private static MMTilePreprocessor preprocessor(final boolean render, final GeoPoint skipped) {
        MMTilePreprocessor preprocessor = new MMTilePreprocessor(RuntimeEnvironment.getApplication(),
                new PreprocessorCallback() {
                    public boolean shouldRenderLines() {
                        return render;
                    }

                    public boolean renderPoint(LinePoint point) {
                        return point.getGeoPoint() != skipped;
                    }
                }, 0.5f);
        LineDefinition line = new LineDefinition();
        line.setColor(Color.RED);
        line.addPoint(LOUVRE);
        line.addPoint(CHATELET);
        line.addPoint(BASTILLE);
        preprocessor.setLinesToPaint(Arrays.asList(line));
        return preprocessor;
    }

    private static Bitmap blankTile() {
        // ARGB_8888 keeps full colours, so pixels can be compared exactly with Color.RED and
        // Color.WHITE.
        Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    private static int countRed(Bitmap bitmap) {
        int red = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only pixels exactly equal to Color.RED count; blended edge pixels of other
                // shades do not.
                red += bitmap.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        return red;
    }

    @Test
    public void linesArePaintedOnlyWhereTheyCrossTheTile() {
        // TileSystem holds the tile size statically, and the divisions and remainders by 256 below
        // assume it.
        TileSystem.setTileSize(256);
        // These are world pixel coordinates at zoom 15: dividing by 256 gives the tile index, and
        // the remainder gives the pixel inside the tile.
        Point chatelet = TileSystem.LatLongToPixelXY(CHATELET.getLatitude(), CHATELET.getLongitude(), ZOOM, null);
        MapTile tile = new MapTile(ZOOM, chatelet.x / 256, chatelet.y / 256);

        Bitmap painted = blankTile();
        // processTile returns true when it painted the tile.
        assertTrue(preprocessor(true, null).processTile(tile, painted));
        assertEquals(Color.RED, painted.getPixel(chatelet.x % 256, chatelet.y % 256));
        // (y + 128) % 256 is half a tile up or down from Châtelet's pixel, inside the same tile,
        // and the line must not reach it.
        assertEquals(Color.WHITE, painted.getPixel(chatelet.x % 256, (chatelet.y % 256 + 128) % 256));

        // a tile the line does not cross, and a map whose lines are hidden, stay blank
        Bitmap far = blankTile();
        // A zoom-15 tile here spans about 0.007 degrees of latitude. Four tiles south lies about
        // 0.03 degrees below Châtelet, while the line's southernmost point is only about 0.006
        // below it.
        assertFalse(preprocessor(true, null).processTile(new MapTile(ZOOM, tile.getX(), tile.getY() + 4), far));
        assertEquals(0, countRed(far));
        Bitmap hidden = blankTile();
        // With shouldRenderLines false, processTile returns false and leaves the tile untouched
        // even where the line passes.
        assertFalse(preprocessor(false, null).processTile(tile, hidden));
        assertEquals(0, countRed(hidden));

        // a point the callback leaves out is not painted: the line goes straight from Louvre to Bastille
        Bitmap skipping = blankTile();
        preprocessor(true, CHATELET).processTile(tile, skipping);
        assertEquals(Color.WHITE, skipping.getPixel(chatelet.x % 256, chatelet.y % 256));
    }

    @Test
    public void mapStaysInTheCityAndZoomsOnAReachableRoute() {
        // setup() takes the activity through create, start and resume, so the view gets a live
        // context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BoundingMapView map = new BoundingMapView(activity, preprocessor(true, null), 256);
        // Gives the map a 480 by 800 pixel size before any zoom or centring is asked for.
        map.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 480, 800);
        map.getController().setZoom(13);
        // The requested centre is far outside the allowed area. The checks below expect it pulled
        // back within the map_min and map_max resource limits, compared in E6 units.
        map.getController().setCenter(new GeoPoint(51.5074, -0.1278));
        IGeoPoint center = map.getMapCenter();
        Resources resources = activity.getResources();
        assertTrue(center.getLatitudeE6() <= resources.getInteger(R.integer.map_max_lat));
        assertTrue(center.getLatitudeE6() >= resources.getInteger(R.integer.map_min_lat));
        assertTrue(center.getLongitudeE6() <= resources.getInteger(R.integer.map_max_lon));
        assertTrue(center.getLongitudeE6() >= resources.getInteger(R.integer.map_min_lon));

        // BoundingBoxE6 takes north, east, south, west: Louvre gives the north edge and west edge,
        // Bastille the east edge and south edge.
        BoundingBoxE6 bounds = new BoundingBoxE6(LOUVRE.getLatitude(), BASTILLE.getLongitude(),
                BASTILLE.getLatitude(), LOUVRE.getLongitude());
        // A route without pieces leaves the zoom at 13. Once a piece is added, zoomToRoute moves
        // to 14 and centres on the box.
        map.zoomToRoute(bounds, new Route(0, null, null, "Louvre", "Bastille"));
        assertEquals(13, map.getZoomLevel());
        Route route = new Route(0, null, null, "Louvre", "Bastille");
        route.addPiece(new RoutePiece(1L));
        map.zoomToRoute(bounds, route);
        assertEquals(14, map.getZoomLevel());
        // The tolerance of 500 microdegrees is 0.0005 degrees.
        assertEquals(bounds.getCenter().getLatitudeE6(), map.getMapCenter().getLatitudeE6(), 500);
        assertEquals(bounds.getCenter().getLongitudeE6(), map.getMapCenter().getLongitudeE6(), 500);
    }
}
