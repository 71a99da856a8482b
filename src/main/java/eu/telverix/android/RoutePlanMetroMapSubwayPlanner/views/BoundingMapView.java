/*
 * Builds a map view that never downloads: its scroll area is fixed by bounds from integer
 * resources, and its tiles are generated locally. For each tile not yet cached, the nested
 * provider draws the base drawable onto a new bitmap, lets the preprocessor paint lines over it,
 * and caches the result, so a cached tile is reused without being painted again. zoomToRoute waits
 * for the first layout when needed, because zooming to a box needs the view's size.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.Route;

import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.tileprovider.MapTile;
import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.tileprovider.tilesource.BitmapTileSourceBase;
import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.views.MapView;

/**
 * The city's map: it cannot be scrolled out of the city's bounds, and its tiles are the plain base
 * tile with the lines painted by the {@link MMTilePreprocessor}; no tile is ever downloaded.
 */
public class BoundingMapView extends MapView {

    /**
     * Shared by the tile source and the provider so that both report the same zoom range, 12 to
     * 18.
     */
    private static final int MIN_ZOOM_LEVEL = 12;
    private static final int MAX_ZOOM_LEVEL = 18;
    /**
     * Scale applied to the route's box before zooming, so the route keeps a margin: a box 1.0
     * degree tall is zoomed as about 1.2 degrees.
     */
    private static final float ROUTE_MARGIN = 1.2f;

    public BoundingMapView(Context context, MMTilePreprocessor preprocessor, int tileSize) {
        super(context, tileSize, new DefaultResourceProxyImpl(context),
                new PaintedTileProvider(context, preprocessor, tileSize));
        // The view takes the provider's own tile source so that both agree on tile size and zoom
        // range.
        setTileSource(getTileProvider().getTileSource());
        // With the data connection off the view makes no download attempts; every tile comes from
        // the provider below.
        setUseDataConnection(false);
        Resources resources = getResources();
        // BoundingBoxE6 takes north, east, south, west in microdegrees, so the maximum latitude
        // and longitude come first.
        setScrollableAreaLimit(new BoundingBoxE6(resources.getInteger(R.integer.map_max_lat),
                resources.getInteger(R.integer.map_max_lon), resources.getInteger(R.integer.map_min_lat),
                resources.getInteger(R.integer.map_min_lon)));
    }

    /** Zooms and centres the map on the route's bounds, once the map has its size. */
    public void zoomToRoute(final BoundingBoxE6 routeBounds, final Route route) {
        // An unreachable route or a missing input leaves the current view unchanged.
        if (routeBounds == null || route == null || route.isNotReachable()) {
            return;
        }
        if (!isLayoutOccurred()) {
            // The listener repeats the same call after layout, when the check above passes and the
            // zoom runs.
            addOnFirstLayoutListener(new OnFirstLayoutListener() {
                public void onFirstLayout(View v, int left, int top, int right, int bottom) {
                    zoomToRoute(routeBounds, route);
                }
            });
            return;
        }
        zoomToBoundingBox(routeBounds.increaseByScale(ROUTE_MARGIN));
    }

    /** Serves each tile from the base tile, with the lines painted on it, and keeps it in the cache. */
    private static class PaintedTileProvider extends MapTileProviderBase {

        private final Resources resources;
        private final MMTilePreprocessor preprocessor;
        private final Drawable baseTile;

        PaintedTileProvider(Context context, MMTilePreprocessor preprocessor, int tileSize) {
            // The source is never loaded from, since getMapTile is overridden; it only reports the
            // name, zoom range, tile size and extension.
            super(new BitmapTileSourceBase("notile", null, MIN_ZOOM_LEVEL, MAX_ZOOM_LEVEL, tileSize, ".png") {
            });
            this.resources = context.getResources();
            this.preprocessor = preprocessor;
            this.baseTile = resources.getDrawable(R.drawable.notile);
        }

        @Override
        public Drawable getMapTile(MapTile tile) {
            // On a miss the tile is built: the base drawable stretched to the full tile size,
            // lines painted by the preprocessor, then stored so that the next request for the same
            // tile skips both steps.
            Drawable drawable = mTileCache.getMapTile(tile);
            if (drawable == null) {
                int tileSize = getTileSource().getTileSizePixels();
                Bitmap bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
                baseTile.setBounds(0, 0, tileSize, tileSize);
                baseTile.draw(new Canvas(bitmap));
                preprocessor.processTile(tile, bitmap);
                drawable = new BitmapDrawable(resources, bitmap);
                mTileCache.putTile(tile, drawable);
            }
            return drawable;
        }

        @Override
        public void detach() {
            // Dropping the cached bitmaps frees their memory; a later request rebuilds them.
            clearTileCache();
        }

        @Override
        public int getMinimumZoomLevel() {
            return MIN_ZOOM_LEVEL;
        }

        @Override
        public int getMaximumZoomLevel() {
            return MAX_ZOOM_LEVEL;
        }
    }
}
