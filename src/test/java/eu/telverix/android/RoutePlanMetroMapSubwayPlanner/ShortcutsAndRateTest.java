/*
 * Checks what RoutePlan offers after back is pressed at its root. That is a shortcuts fragment
 * whose buttons open the locale settings, the favourite-station chooser, the current position and
 * the nearest station on the map. It also checks the rate prompt on a due run and the drawer
 * entries that open web pages. backToShortcuts asserts that the shortcuts fragment is visible, and
 * balloonTitle asserts that the map balloon is visible before reading its title, so both helpers
 * fail the test when their screen did not appear. Results from other activities are passed back by
 * hand through the Robolectric shadow.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.SearchOptionsFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.Managers;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomAlert;

import java.util.Arrays;

import org.junit.Test;
import org.osmdroid.views.MapView;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Back at the root: the shortcuts panel and its buttons; the rate prompt when it is due; the links out. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsAndRateTest {

	private RoutePlan activity;

	@Test
	public void backAtTheRootShowsTheShortcutsToTheFavouritesAndTheLanguage() throws Exception {
		activity = AppRunner.start();
		StationManager stations = StationManager.getInstance(activity);
		// Marks station 121 as a favourite so the favourites chooser below lists it; its first row
		// is then expected to be Nation.
		stations.setFavorite(Arrays.asList(stations.findById(121L)), true, true); // Nation
		View shortcuts = backToShortcuts();
		assertNull(ShadowDialog.getLatestDialog()); // the rate prompt is not due on the first run
		shortcuts.findViewById(R.id.button_slected_language).performClick();
		assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		shortcuts.findViewById(R.id.button_quick_location_favorites).performClick();
		// The favourites button starts an activity for a result with request code 1006. The test
		// builds that StationChoiceActivity from the same intent, clicks its first row, and hands
		// its result code and intent back to RoutePlan as the system would.
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1006, chooser.requestCode);
		StationChoiceActivity choice = Robolectric.buildActivity(StationChoiceActivity.class, chooser.intent).setup().get();
		((ListView) choice.findViewById(R.id.choice_list)).performItemClick(null, 0, 0);
		shadowOf(activity).receiveResult(chooser.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
		AppRunner.idle();
		// The chosen station fills the destination field of the search page's station tab and is
		// shown in the map balloon, and the shortcuts fragment is gone.
		Fragment station = AppRunner.fragment(activity, RoutePlan.SEARCH_TAG).getChildFragmentManager()
				.findFragmentByTag(SearchOptionsFragment.TAB_STATION);
		assertEquals("Nation", text(station.getView(), R.id.destination_edittext));
		assertEquals("Nation", balloonTitle());
		assertNull(AppRunner.fragment(activity, RoutePlan.SHORTCUTS_TAG));

		// back on the search page, the station tab opened again no longer shows that favourite again
		activity.onBackPressed();
		AppRunner.idle();
		// Switching the tab host away and back must not push a back-stack entry, so the count
		// before and after has to match.
		int pages = activity.getSupportFragmentManager().getBackStackEntryCount();
		FragmentTabHost tabs = (FragmentTabHost) AppRunner.fragment(activity, RoutePlan.SEARCH_TAG).getView()
				.findViewById(R.id.search_tab_host2);
		tabs.setCurrentTab(0);
		tabs.setCurrentTab(1);
		AppRunner.idle();
		assertEquals(pages, activity.getSupportFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void theShortcutsShowTheCurrentPositionAndTheNearestStation() throws Exception {
		activity = AppRunner.start();
		// no position known yet: the position is shown once it is found
		backToShortcuts().findViewById(R.id.button_quick_location_current_pos).performClick();
		AppRunner.simulatePosition(activity, 48.8490, 2.3990); // Cours de Vincennes, a few steps from Nation
		AppRunner.idle();
		assertEquals("My current position", balloonTitle());
		MapView map = (MapView) ((ViewGroup) AppRunner.map(activity).getView().findViewById(R.id.mapView)).getChildAt(0);
		// The map is centred on the simulated fix: 48.8490 degrees is 48849000 in E6 units, and a
		// difference of up to 100 is allowed.
		assertEquals(48849000, map.getMapCenter().getLatitudeE6(), 100);

		activity.onBackPressed(); // back to the shortcuts
		AppRunner.idle();
		Fragment shortcuts = AppRunner.fragment(activity, RoutePlan.SHORTCUTS_TAG);
		assertTrue(shortcuts.isVisible());
		// The nearest-stations button, used from the simulated position, puts Nation in the
		// balloon.
		shortcuts.getView().findViewById(R.id.button_quick_location_next_stations).performClick();
		AppRunner.idle();
		assertEquals("Nation", balloonTitle());
	}

	@Test
	public void theRatePromptShowsOnceWhenDue() throws Exception {
		Managers.reset();
		// Two runs so far and a first use six days back are stored. 6 * 24 * 3600 is 518400 as an
		// int, and the final * 1000L makes the product, 518400000 ms, a long.
		RuntimeEnvironment.getApplication().getSharedPreferences("RoutePlanPreferences", Context.MODE_PRIVATE).edit()
				.putInt("runCount", 2).putLong("firstUseTime", System.currentTimeMillis() - 6 * 24 * 3600 * 1000L).commit();
		activity = AppRunner.start(); // the third run, which starts at the root and asks
		CustomAlert alert = (CustomAlert) ShadowDialog.getLatestDialog();
		assertTrue(alert.isShowing());
		assertEquals(activity.getString(R.string.rate_app), text(alert.findViewById(android.R.id.content), R.id.alert_title));
		// Accepting opens the market URL and records that the rating was asked.
		alert.findViewById(R.id.alert_ok).performClick();
		assertEquals(activity.getString(R.string.market_url), shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(SharedPreferenceManager.getInstance(activity).getRateAsked());

		backToShortcuts();
		// Back at the root again, the latest dialog is still the one already answered and it is
		// closed, so no second prompt appeared.
		assertSame(alert, ShadowDialog.getLatestDialog());
		assertFalse(alert.isShowing());
	}

	@Test
	public void theDrawersLinksOpenTheirPages() throws Exception {
		activity = AppRunner.start();
		// Each pair is a drawer entry's label and the URL its view intent must carry.
		int[][] links = { { R.string.menu_rate, R.string.market_url }, { R.string.menu_deutsche, R.string.franconian_mobility_url },
				{ R.string.menu_svmb, R.string.shop_url } };
		for (int[] link : links) {
			AppRunner.chooseOption(activity, link[0]);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(activity.getString(link[1]), intent.getDataString());
			// After each link the title is still the root's.
			assertEquals("Route Plan", activity.getSupportActionBar().getTitle().toString());
		}
	}

	private View backToShortcuts() {
		activity.onBackPressed();
		AppRunner.idle();
		Fragment shortcuts = AppRunner.fragment(activity, RoutePlan.SHORTCUTS_TAG);
		assertTrue(shortcuts.isVisible());
		return shortcuts.getView();
	}

	private String balloonTitle() {
		View map = AppRunner.map(activity).getView();
		assertEquals(View.VISIBLE, map.findViewById(R.id.map_info_balloon).getVisibility());
		return text(map, R.id.map_balloon_title);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
