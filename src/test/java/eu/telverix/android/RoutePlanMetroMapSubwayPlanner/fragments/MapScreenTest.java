/*
 * Exercises RoutePlan's map screen through AppRunner. It covers the map types chosen from the
 * options menu, the zoom buttons, the districts submenu, the switch to the network plan, the
 * settings dialog and the favourites broadcast. Most checks look at the osmdroid MapView inside
 * MapSearchFragment and at the markers found by title, which are gathered from the overlays and
 * any folders within them. Native graphics mode makes tiles real bitmaps, so a tile pixel can show
 * the painted line colour. The options menu is rebuilt on each call, so item visibility reflects
 * the current state.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.AppRunner;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.overlays.FolderOverlay;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.tileprovider.MapTile;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import unnamed.StationMarkerListener;

/**
 * The map screen as reached from RoutePlan: its map types, zoom buttons and districts menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class MapScreenTest {

	static MapView mapView(MapSearchFragment map) {
		// The MapView is the container's first child, not the container itself.
		return (MapView) ((ViewGroup) map.getView().findViewById(R.id.mapView)).getChildAt(0);
	}

	/** The markers the map shows, in its overlays and their folders. */
	private static List<Marker> markers(List<Overlay> overlays, List<Marker> markers) {
		// Folders are walked recursively, so markers nested at any depth are found; other overlays
		// are skipped.
		for (Overlay overlay : overlays) {
			if (overlay instanceof FolderOverlay) {
				markers(((FolderOverlay) overlay).getItems(), markers);
			} else if (overlay instanceof Marker) {
				markers.add((Marker) overlay);
			}
		}
		return markers;
	}

	static Marker marker(MapSearchFragment map, String title) {
		for (Marker marker : markers(mapView(map).getOverlays(), new ArrayList<Marker>())) {
			// The first marker with exactly this title wins. Calling equals on the caller's title
			// passes over markers that have no title.
			if (title.equals(marker.getTitle())) {
				return marker;
			}
		}
		return null;
	}

	static boolean shows(MapSearchFragment map, String... titles) {
		for (String title : titles) {
			// True only when every title has a marker; an empty list of titles gives true.
			if (marker(map, title) == null) {
				return false;
			}
		}
		return true;
	}

	/** The colour the map's tile shows at the station, at the map's zoom. */
	private static int tileColourAt(MapView view, Station station) {
		// The station's pixel at the current zoom, in the pixel space of the whole map.
		Point pixel = TileSystem.LatLongToPixelXY(station.getLatitude(), station.getLongitude(), view.getZoomLevel(), null);
		int size = TileSystem.getTileSize();
		// Tile column and row are the pixel divided by the tile size, and the pixel within the
		// tile is the remainder: with a 256-pixel tile, x 1000 gives column 3 and offset 232.
		MapTile tile = new MapTile(view.getZoomLevel(), pixel.x / size, pixel.y / size);
		Bitmap bitmap = ((BitmapDrawable) view.getTileProvider().getMapTile(tile)).getBitmap();
		return bitmap.getPixel(pixel.x % size, pixel.y % size);
	}

	private static void click(MapSearchFragment map, int button) {
		map.getView().findViewById(button).performClick();
		AppRunner.idle();
	}

	private static Menu menu(RoutePlan activity) {
		// A fresh menu is filled by the activity each time, so its items show the state at that
		// call.
		Menu menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void theLinesMapPaintsTheLinesAndShowsTheStationsAsTheButtonsZoom() throws Exception {
		RoutePlan activity = AppRunner.start();
		MapSearchFragment map = AppRunner.map(activity);
		MapView view = mapView(map);
		Station louvre = StationManager.getInstance(activity).findById(114L);
		int lineOne = activity.getResources().getColor(louvre.getColorResource(activity));
		// Zoom 13 is set before the plain colour is read, so both readings use the same tile
		// level; the map-type switch below must keep that zoom.
		view.getController().setZoom(13);
		int plain = tileColourAt(view, louvre);

		activity.onOptionsItemSelected(menu(activity).findItem(R.id.menu_metro));
		AppRunner.idle();
		assertEquals(13, view.getZoomLevel());
		// The metro map must lay the line-one colour over the plain tile. compositeColors blends
		// the two by the line colour's alpha, red and blue may each differ by 2, and green is not
		// compared.
		int painted = tileColourAt(view, louvre), expected = ColorUtils.compositeColors(lineOne, plain);
		assertEquals(Color.red(expected), Color.red(painted), 2);
		assertEquals(Color.blue(expected), Color.blue(painted), 2);
		assertTrue(shows(map, "Château de Vincennes")); // the ends show first
		assertFalse(shows(map, "Louvre - Rivoli"));

		// Two zoom-in clicks take 13 to 15, where the Louvre - Rivoli marker appears; one zoom-out
		// to 14 hides it again.
		click(map, R.id.map_zoom_in_btn);
		click(map, R.id.map_zoom_in_btn);
		assertEquals(15, view.getZoomLevel());
		assertTrue(shows(map, "Louvre - Rivoli"));
		click(map, R.id.map_zoom_out_btn);
		assertEquals(14, view.getZoomLevel());
		assertFalse(shows(map, "Louvre - Rivoli"));
	}

	@Test
	public void theDistrictsMenuZoomsOnADistrict() throws Exception {
		RoutePlan activity = AppRunner.start();
		MapView view = mapView(AppRunner.map(activity));
		SubMenu districts = menu(activity).findItem(R.id.menu_other).getSubMenu();
		// The third item of the districts submenu, in menu group 1.
		MenuItem district = districts.getItem(2);
		assertEquals("4e - Hôtel-de-Ville", district.getTitle());
		assertEquals(1, district.getGroupId());

		activity.onOptionsItemSelected(district);
		AppRunner.idle();
		// Choosing the district zooms to 15 around 48.8543, 2.3576, given in E6 units with a
		// tolerance of 100.
		assertEquals(15, view.getZoomLevel());
		assertEquals(48854300, view.getMapCenter().getLatitudeE6(), 100);
		assertEquals(2357600, view.getMapCenter().getLongitudeE6(), 100);
	}

	@Test
	public void theMapTypeSwitchesToTheRatpPlanAndBack() throws Exception {
		RoutePlan activity = AppRunner.start();
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_ratp));
		// The network plan shows as its own fragment while the map fragment is hidden, and the
		// districts item drops out of the menu.
		assertTrue(AppRunner.fragment(activity, "RoutePlan.MAP_TAG_RATP").isVisible());
		assertTrue(AppRunner.map(activity).isHidden());
		assertFalse(menu(activity).findItem(R.id.menu_other).isVisible());

		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_plainlist));
		// The plain list type brings the map back and hides the network plan fragment rather than
		// removing it.
		assertTrue(AppRunner.map(activity).isVisible());
		assertTrue(AppRunner.fragment(activity, "RoutePlan.MAP_TAG_RATP").isHidden());
	}

	@Test
	public void theSettingsDialogKeepsItsThreeChoicesAndTheMapFollowsThem() throws Exception {
		RoutePlan activity = AppRunner.start();
		MapSearchFragment map = AppRunner.map(activity);
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_metro));
		mapView(map).getController().setZoom(15);
		// Before the settings change, both markers that the new settings will hide are shown.
		assertTrue(shows(map, "Musée du Louvre", "Esplanade de La Défense"));

		// The locate button opens the settings dialog here.
		click(map, R.id.locate_my_btn);
		Dialog settings = ShadowDialog.getLatestDialog();
		((CompoundButton) settings.findViewById(R.id.poi_switch)).setChecked(false);
		((CompoundButton) settings.findViewById(R.id.favorite_switch)).setChecked(false);
		((RadioGroup) settings.findViewById(R.id.radioGroup)).check(R.id.intramural_stations_button);
		// After dismissal and idle, the three choices are stored and the map is redrawn with them.
		settings.dismiss();
		AppRunner.idle();

		SharedPreferenceManager preferences = SharedPreferenceManager.getInstance(activity);
		assertFalse(preferences.isPoiDisplayEnabled());
		assertFalse(preferences.isFavoriteEnabled());
		assertTrue(preferences.isIntramuralStationsOnly());
		assertTrue(shows(map, "Louvre - Rivoli"));
		assertFalse(shows(map, "Musée du Louvre"));
		assertFalse(shows(map, "Esplanade de La Défense"));
	}

	@Test
	public void theFavouritesChangedBroadcastRefreshesTheMarkers() throws Exception {
		RoutePlan activity = AppRunner.start();
		MapSearchFragment map = AppRunner.map(activity);
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_metro));
		mapView(map).getController().setZoom(15);
		StationManager stations = StationManager.getInstance(activity);
		Station louvre = stations.findById(114L);
		// The favourite is stored first and the favourites-changed broadcast is sent next. After
		// idle, the Louvre marker's related object must carry the favourite icon.
		stations.setFavorite(Arrays.asList(louvre), true, true);

		activity.sendBroadcast(new Intent("eu.telverix.android.RoutePlanMetroMapSubwayPlanner.intent.action.FILTER_FAVORITES_LIST_CHANGE"));
		AppRunner.idle();
		StationMarkerListener shown = (StationMarkerListener) marker(map, "Louvre - Rivoli").getRelatedObject();
		assertEquals(louvre.getFavIconResource(activity), shown.getIconRes());
	}
}
