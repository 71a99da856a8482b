/*
 * Runs the whole app from RoutePlan through AppRunner and checks what each search tab leads to.
 * Tests open the search page from the menu and fill the route, station or address tab. Searches
 * end asynchronously, so the tests poll with AppRunner.waitUntil until the expected state shows.
 * The checks cover the map's route panel, markers, visible area and zoom, and the route as text.
 * They also cover the history popup, toasts, the stored criterion, favourites and the address
 * history. The helpers share one path: routeTab opens the page, searchRoute types and searches,
 * and tabPage switches the tab host before fetching the tab's fragment.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.AppRunner;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.StationChoiceActivity;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.SearchAddressHistory;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressHistoryManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.HistoryManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.SearchAddressHistoryManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.RouteCriterion;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.StationMarkerListener;

/**
 * The search page's tabs as reached from RoutePlan: routes on the map and as text, the route
 * criterion, the history, the input checks; stations and addresses shown on the map.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class SearchScreensTest {

	/**
	 * The tabs are child fragments of the search page, looked up by tag; findFragmentByTag gives
	 * null if that tab has not been added.
	 */
	private static Fragment tab(RoutePlan activity, String tag) {
		Fragment search = AppRunner.fragment(activity, RoutePlan.SEARCH_TAG);
		return search.getChildFragmentManager().findFragmentByTag(tag);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Opens the search page from the menu, on the route tab. */
	private static View routeTab(RoutePlan activity) {
		// Selecting the menu item opens the search page, whose route tab is shown first.
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_search));
		return tab(activity, SearchOptionsFragment.TAB_ROUTE).getView();
	}

	/** Types the two names in the route tab of the search page and searches. */
	private static View searchRoute(RoutePlan activity, String from, String to) throws Exception {
		View form = routeTab(activity);
		((TextView) form.findViewById(R.id.shfrom)).setText(from);
		((TextView) form.findViewById(R.id.shtiesiems)).setText(to);
		// The click only starts the search. Callers wait for its result, for example with
		// waitForRouteOnMap.
		form.findViewById(R.id.shsearch).performClick();
		return form;
	}

	/** Opens the search page from the menu, on the given tab. */
	private static View tabPage(RoutePlan activity, int index, String tag) {
		routeTab(activity);
		View page = AppRunner.fragment(activity, RoutePlan.SEARCH_TAG).getView();
		// Robolectric's tab host draws no tab indicators: the tab is chosen as a tap on it does
		((FragmentTabHost) page.findViewById(R.id.search_tab_host2)).setCurrentTab(index);
		// The tab's fragment exists only after setCurrentTab has added it.
		return tab(activity, tag).getView();
	}

	private static void waitForRouteOnMap(final View map, final String duration) throws Exception {
		// Polls until the route panel is visible and names the expected duration. Visibility alone
		// would also match a panel still showing an earlier route, as after the criterion switch
		// below.
		AppRunner.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return map.findViewById(R.id.route_info_root).getVisibility() == View.VISIBLE
						&& text(map, R.id.route_info_line2).contains(duration);
			}
		});
	}

	@Test
	public void aRouteIsShownOnTheMapAndSearchedAgainForTheOtherCriterion() throws Exception {
		RoutePlan activity = AppRunner.start();
		MapSearchFragment map = AppRunner.map(activity);
		searchRoute(activity, "Bastille", "La Défense");
		// The default criterion gives a 20-minute route through Gare de Lyon.
		waitForRouteOnMap(map.getView(), "20 min");
		assertEquals("Bastille → La Défense", text(map.getView(), R.id.route_info_line1));
		assertTrue(MapScreenTest.shows(map, "Gare de Lyon")); // the transfer
		BoundingBoxE6 shown = MapScreenTest.mapView(map).getBoundingBox();
		// The visible area must contain points at both ends of the route.
		assertTrue(shown.contains(new GeoPoint(48.8531, 2.3691)) && shown.contains(new GeoPoint(48.8920, 2.2380)));

		// A real menu is built and filled by the activity, so the checked state of the criterion
		// items can be read.
		Menu menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.menu_shortest_time).isChecked());
		// Choosing least transfers stores the criterion and searches again. The new route takes 34
		// minutes and no longer shows Gare de Lyon.
		activity.onOptionsItemSelected(menu.findItem(R.id.menu_least_transfer));
		assertEquals(RouteCriterion.LEAST_TRANSFERS, SharedPreferenceManager.getInstance(activity).getRouteSearchCriterion());
		waitForRouteOnMap(map.getView(), "34 min");
		assertFalse(MapScreenTest.shows(map, "Gare de Lyon"));
	}

	@Test
	public void aRouteWithATransferIsShownAsText() throws Exception {
		RoutePlan activity = AppRunner.start();
		MapSearchFragment map = AppRunner.map(activity);
		View form = searchRoute(activity, "Louvre - Rivoli", "Cité");
		waitForRouteOnMap(map.getView(), "8 min");
		map.getView().findViewById(R.id.route_info_root).performClick(); // back to the search page
		AppRunner.idle();
		form.findViewById(R.id.deleteSearchEndText).performClick(); // the route as text

		View result = AppRunner.fragment(activity, SearchFragment.TEXT_FRAG).getView();
		ViewGroup rows = (ViewGroup) result.findViewById(R.id.content_pane);
		// Two rows are expected: boarding at Louvre - Rivoli and arriving at Cité, each giving its
		// train's direction.
		assertEquals(2, rows.getChildCount());
		assertEquals("Louvre - Rivoli", text(rows.getChildAt(0), R.id.relative_group_for_top_hook));
		assertTrue(text(rows.getChildAt(0), R.id.train_direction).contains("Château de Vincennes"));
		assertEquals("> 1 station", text(rows.getChildAt(0), R.id.nb_of_stations));
		assertEquals("Cité", text(rows.getChildAt(1), R.id.relative_group_for_bottom_hook));
		assertTrue(text(rows.getChildAt(1), R.id.train_direction).contains("Bagneux - Lucie Aubrac"));
		assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.group_for_vertical_centering_bottom).getVisibility());
		assertEquals("Duration: 8 min", text(result, R.id.footer_duration));
		assertEquals("Louvre - Rivoli > Cité", text(result, R.id.footer_from_to));
	}

	@Test
	public void aSearchedRouteIsKeptAndChosenAgainFromTheHistory() throws Exception {
		RoutePlan activity = AppRunner.start();
		MapSearchFragment map = AppRunner.map(activity);
		searchRoute(activity, "Louvre - Rivoli", "Cité");
		waitForRouteOnMap(map.getView(), "8 min");

		View form = routeTab(activity);
		form.findViewById(R.id.shhist).performClick();
		PopupMenu history = ShadowPopupMenu.getLatestPopupMenu();
		// The search above saved exactly one route, titled "from > to".
		assertEquals(1, history.getMenu().size());
		assertEquals("Louvre - Rivoli > Cité", history.getMenu().getItem(0).getTitle());
		// Robolectric draws no popup to tap, so the item is chosen through the listener held by
		// the shadow.
		shadowOf(history).getOnMenuItemClickListener().onMenuItemClick(history.getMenu().getItem(0));
		assertEquals("Louvre - Rivoli", text(form, R.id.shfrom));
		waitForRouteOnMap(map.getView(), "8 min");
		assertEquals("Louvre - Rivoli → Cité", text(map.getView(), R.id.route_info_line1));
	}

	/** The device is at that position, and "Me" beside the start field is tapped. */
	private static void fetchPosition(RoutePlan activity, View form, double latitude, double longitude) {
		AppRunner.simulatePosition(activity, latitude, longitude);
		form.findViewById(R.id.sthome).performClick();
		AppRunner.idle();
	}

	@Test
	public void aRouteFromTheLatestPositionFetchedStartsWithAWalkToTheNearestStation() throws Exception {
		RoutePlan activity = AppRunner.start();
		MapSearchFragment map = AppRunner.map(activity);
		View form = routeTab(activity);
		// This first fetch is outside the bounds. The later fetch must replace it, so the route
		// starts from the latest position.
		fetchPosition(activity, form, 49.036, 2.063); // Cergy, outside the bounds
		fetchPosition(activity, form, 48.8660, 2.3230); // a few steps from Concorde
		assertEquals("Current location", text(form, R.id.shfrom));
		((TextView) form.findViewById(R.id.shtiesiems)).setText("Bastille");
		form.findViewById(R.id.shsearch).performClick();

		waitForRouteOnMap(map.getView(), "min");
		assertEquals("Current location → Bastille", text(map.getView(), R.id.route_info_line1));
		MapScreenTest.mapView(map).getController().setZoom(15); // the walk to the first station shows
		AppRunner.idle();
		// Latitudes in E6 are microdegrees: 48.8660 becomes 48866000, allowed to be off by 100.
		assertEquals(48866000, MapScreenTest.marker(map, "Current location").getPosition().getLatitudeE6(), 100);
		assertTrue(MapScreenTest.shows(map, "Concorde"));
	}

	@Test
	public void theRouteTabsInputChecksEachGiveTheirMessage() throws Exception {
		RoutePlan activity = AppRunner.start();
		// A stored address at Cergy passes the name checks, so its search gets as far as the
		// outside-bounds message.
		AddressHistoryManager.getInstance(activity).insertNewAddressHistory("Cergy", "Cergy", 49.036f, 2.063f);
		View form = routeTab(activity);
		// Each input pair gives the message at the same index. Empty fields, unknown names, equal
		// names and an address outside the bounds are tested in turn.
		String[][] inputs = { { "", "Cité" }, { "Cité", "" }, { "Nowhere", "Cité" }, { "Cité", "Nowhere" },
				{ "Cité", "Cité" }, { "Cergy", "Cité" } };
		int[] messages = { R.string.start_not_found_error, R.string.destination_not_found_error,
				R.string.source_station_is_not_found, R.string.destination_station_is_not_found, R.string.same_names,
				R.string.outside_bounds };
		for (int i = 0; i < inputs.length; i++) {
			((TextView) form.findViewById(R.id.shfrom)).setText(inputs[i][0]);
			((TextView) form.findViewById(R.id.shtiesiems)).setText(inputs[i][1]);
			final int toasts = ShadowToast.shownToastCount() + 1; // the check's alone
			form.findViewById(R.id.shsearch).performClick();
			// Waits until exactly one new toast has appeared for this input.
			AppRunner.waitUntil(new Callable<Boolean>() {
				public Boolean call() {
					return ShadowToast.shownToastCount() == toasts;
				}
			});
			AppRunner.idle();
			// The pair is put in the failure message, so a failure names the input that went
			// wrong.
			assertEquals(inputs[i][0] + " > " + inputs[i][1], activity.getString(messages[i]), ShadowToast.getTextOfLatestToast());
		}
		// None of the rejected inputs may show a route or save one to the history.
		assertEquals(View.GONE, AppRunner.map(activity).getView().findViewById(R.id.route_info_root).getVisibility());
		assertTrue(HistoryManager.getInstance(activity).getAllRoutes().isEmpty());
	}

	@Test
	public void aStationSearchedIsShownOnTheMapAndItsBalloonMakesItAFavouriteKeptOnTheMap() throws Exception {
		RoutePlan activity = AppRunner.start();
		MapSearchFragment map = AppRunner.map(activity);
		View stationTab = tabPage(activity, 1, SearchOptionsFragment.TAB_STATION);
		((TextView) stationTab.findViewById(R.id.destination_edittext)).setText("Nation");
		stationTab.findViewById(R.id.arrow_button).performClick();
		AppRunner.idle();

		View balloon = map.getView().findViewById(R.id.map_info_balloon);
		assertTrue(map.isVisible());
		assertEquals(View.VISIBLE, balloon.getVisibility());
		assertEquals("Nation", text(balloon, R.id.map_balloon_title));
		MapView view = MapScreenTest.mapView(map);
		// A found station is shown at zoom 15, centred on it within 100 microdegrees.
		assertEquals(15, view.getZoomLevel());
		assertEquals(48848200, view.getMapCenter().getLatitudeE6(), 100);

		balloon.findViewById(R.id.map_balloon_favorite).performClick();
		StationManager stations = StationManager.getInstance(activity);
		// Nation is two stations, with ids 121 and 1114, and the balloon's favourite button must
		// mark both.
		assertTrue(stations.isFavorite(Arrays.asList(stations.findById(121L), stations.findById(1114L))));
		map.getView().findViewById(R.id.map_search_fragment).performClick(); // a tap on the map closes the balloon
		assertEquals(View.GONE, balloon.getVisibility());
		assertEquals(R.drawable.fav_transfer_big_icon, favouriteIcon(map, "Nation"));

		// found again on the map once the app starts again: the plain map shows favourites only
		MapSearchFragment again = AppRunner.map(AppRunner.start());
		MapScreenTest.mapView(again).getController().setZoom(15);
		assertEquals(R.drawable.fav_transfer_big_icon, favouriteIcon(again, "Nation"));
		// Bastille is not a favourite, so at the same zoom the plain map does not show it.
		assertFalse(MapScreenTest.shows(again, "Bastille"));
	}

	private static int favouriteIcon(MapSearchFragment map, String station) {
		// Each station marker carries a StationMarkerListener as its related object, and that
		// object holds the icon in use.
		return ((StationMarkerListener) MapScreenTest.marker(map, station).getRelatedObject()).getIconRes();
	}

	@Test
	public void theFavouritesChooserFillsTheStationTab() throws Exception {
		RoutePlan activity = AppRunner.start();
		StationManager stations = StationManager.getInstance(activity);
		stations.setFavorite(Arrays.asList(stations.findById(121L)), true, true);
		View stationTab = tabPage(activity, 1, SearchOptionsFragment.TAB_STATION);
		stationTab.findViewById(R.id.favorites_tab).performClick();

		// The favourites button starts StationChoiceActivity for a result. The test builds it,
		// taps the one item and passes the result back by hand with receiveResult.
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		StationChoiceActivity choice = Robolectric.buildActivity(StationChoiceActivity.class, chooser).setup().get();
		ListView favourites = (ListView) choice.findViewById(R.id.choice_list);
		assertEquals(1, favourites.getCount()); // Nation, on metro 1 and the RER
		favourites.performItemClick(null, 0, 0);
		shadowOf(activity).receiveResult(chooser, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
		AppRunner.idle();

		assertEquals("Nation", text(stationTab, R.id.destination_edittext));
		assertEquals("Nation", text(AppRunner.map(activity).getView(), R.id.map_balloon_title));
	}

	@Test
	public void anAddressFoundIsShownOnTheMapAndKeptInTheHistory() throws Exception {
		RoutePlan activity = AppRunner.start();
		MapSearchFragment map = AppRunner.map(activity);
		View addressTab = tabPage(activity, 2, SearchOptionsFragment.TAB_ADDRESS);
		((TextView) addressTab.findViewById(R.id.street_name_edittext)).setText("rue de Rivoli");
		((TextView) addressTab.findViewById(R.id.house_no_edittext)).setText("12");
		addressTab.findViewById(R.id.search_button).performClick();
		final ListView results = (ListView) addressTab.findViewById(R.id.address_results_list);
		// The address lookup is asynchronous, and the result list only becomes visible once the
		// results are in.
		AppRunner.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return results.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("12 Rue de Rivoli, Paris, 75004", results.getItemAtPosition(0));
		results.performItemClick(null, 0, 0);
		AppRunner.idle();

		assertTrue(MapScreenTest.shows(map, "12 Rue de Rivoli, Paris, 75004"));
		assertEquals(View.VISIBLE, map.getView().findViewById(R.id.map_info_balloon).getVisibility());
		assertEquals(15, MapScreenTest.mapView(map).getZoomLevel());
		// Choosing an address also saves it, number and street, to the search address history.
		SearchAddressHistory kept = SearchAddressHistoryManager.getInstance(activity).findAll().get(0);
		assertEquals("12", kept.getAddressNo());
		assertTrue(kept.getAddress().toLowerCase().contains("rivoli"));
	}
}
