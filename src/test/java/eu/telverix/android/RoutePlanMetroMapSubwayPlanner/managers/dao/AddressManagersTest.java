/*
 * Tests the address managers on the test database, resetting the managers before each test. A
 * bookmark gets an address of its own and becomes an itinerary point that StationManager finds by
 * name. Deleting it removes that point, its station link and the routes saved from its address.
 * The tests also check that clearing the address history keeps only addresses used by a saved
 * route, and that the search address history stores each address and number pair once.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressHistory;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressManagersTest {

	private Context context;

	@Before
	public void setUp() throws Exception {
		Managers.reset();
		context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void aBookmarkGetsAnAddressOfItsOwnAndTakesItsRoutesAlong() {
		AddressBookmarkManager bookmarks = AddressBookmarkManager.getInstance(context);
		GeoPoint point = new GeoPoint(48.8589, 2.3469);
		AddressBookmark first = bookmarks.createBookmarkObject("12 Rue de Rivoli", point);
		bookmarks.createBookmark(first);
		AddressBookmark second = bookmarks.createBookmarkObject("12 Rue de Rivoli", point);
		bookmarks.createBookmark(second);
		// A second bookmark with the same address gets " 2" added, keeping bookmark addresses
		// unique.
		assertEquals("12 Rue de Rivoli 2", second.getAddress());
		assertTrue(bookmarks.isFavorite(first));
		// a bookmark is a point that searches find by its address, until it is deleted
		StationManager stations = StationManager.getInstance(context);
		assertEquals("12 Rue de Rivoli 2",
				stations.findLocationsById(ItineraryPointType.ADDRESS, second.getId()).get(0).getName());
		// Exactly one point matches "12 Rue de Rivoli": the first bookmark, not the renamed second
		// one.
		assertEquals(1, stations.getRoutingItineraryPointsByName("12 Rue de Rivoli").size());
		// found by its address whatever its accents
		bookmarks.createBookmark(bookmarks.createBookmarkObject("10 Avenue de l'Opéra, Élysée", point));
		assertEquals(1, stations.getRoutingItineraryPointsByName("10 Avenue de l'Opéra, Élysée").size());

		HistoryManager history = HistoryManager.getInstance(context);
		history.saveHistory("12 Rue de Rivoli", "Nation");
		history.saveHistory("Bastille", "Nation");
		// The first bookmark's points are read before deleting it, so the later check can test
		// them once the bookmark is gone.
		List<ItineraryPoint> firstPoints = stations.findLocationsById(ItineraryPointType.ADDRESS, first.getId());
		bookmarks.deleteBookmark(first);
		assertFalse(bookmarks.isFavorite(first));
		assertTrue(stations.findLocationsById(ItineraryPointType.ADDRESS, first.getId()).isEmpty());
		// its point, found before, has no station any more
		assertTrue(stations.findStationsByItineraryPoints(firstPoints).isEmpty());
		// Only the route from the deleted bookmark's address is removed; the other route stays.
		assertFalse(history.historyExists("12 Rue de Rivoli", "Nation"));
		assertTrue(history.historyExists("Bastille", "Nation"));
	}

	@Test
	public void unusedAddressHistoryIsRemovedAndUsedOneFoundByName() {
		AddressHistoryManager addresses = AddressHistoryManager.getInstance(context);
		AddressHistory used = addresses.insertNewAddressHistory(null, "5 Rue de Lyon", 48.8466f, 2.3720f);
		addresses.insertNewAddressHistory("Work", "1 Avenue de France", 48.8296f, 2.3770f);
		HistoryManager.getInstance(context).saveHistory("5 Rue de Lyon", "Nation");
		// "5 Rue de Lyon" is used by a saved route and survives. "1 Avenue de France" is used by
		// none and is deleted.
		addresses.deleteAllUnused();
		List<AddressHistory> left = addresses.findAll();
		assertEquals(1, left.size());
		assertEquals(used.getId(), left.get(0).getId());

		// a route from that address starts from the station closest to it
		StationManager stations = StationManager.getInstance(context);
		List<ItineraryPoint> points = stations.getRoutingItineraryPointsByName("5 Rue de Lyon");
		assertEquals(ItineraryPointType.ADDRESS_HISTORY, points.get(0).getItineraryPointType());
		assertEquals("Gare de Lyon", stations.findStationsByItineraryPoints(points).get(0).getName());
		// An address that is gone gives null, not an empty list.
		assertEquals(null, stations.getRoutingItineraryPointsByName("1 Avenue de France"));
		// a name of the user's own is not one of a station
		assertEquals("Bastille 2", AddressBookmarkManager.getInstance(context).createUserLocationName("Bastille"));
	}

	@Test
	public void searchAddressHistoryKeepsEachAddressOnce() {
		SearchAddressHistoryManager searches = SearchAddressHistoryManager.getInstance(context);
		searches.insertOrReplace("Rue de Rivoli", "12");
		// The same street and number inserted twice leave a single row.
		searches.insertOrReplace("Rue de Rivoli", "12");
		assertEquals(1, searches.findAll().size());
		// A different number on the same street counts as a new address.
		searches.insertOrReplace("Rue de Rivoli", "14");
		assertEquals(2, searches.findAll().size());
	}
}
