/*
 * Runs route searches end to end. setUp resets the singletons and runs VertexInitializer on the
 * application context before any search. Each test resolves station names to routing itinerary
 * points through StationManager, wraps them in RouteSearchSettings and waits on the future from
 * RouteSearchManager.searchRoute. The assertions cover the route's pieces, their direction names,
 * walking pieces, travel times summed from the costs in the class comment, and how the route
 * criterion preference changes the result.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.Managers;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.RouteCriterion;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.VertexInitializer;

/**
 * Route searches on the bundled data, as SearchFragment runs them. Travel times: 2 min a metro
 * station, 3 a RER station, 4 to change metro line, 6 to change to or from the RER.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteSearchManagerTest {

	private Context context;

	@Before
	public void setUp() throws Exception {
		Managers.reset();
		context = RuntimeEnvironment.getApplication();
		// run() is called directly on the test thread, not started as a thread, so it has returned
		// before any search begins.
		new VertexInitializer(context).run();
	}

	private Route search(String from, String to) throws Exception {
		StationManager stations = StationManager.getInstance(context);
		return search(stations.getRoutingItineraryPointsByName(from), stations.getRoutingItineraryPointsByName(to), from, to);
	}

	private Route search(List<ItineraryPoint> from, List<ItineraryPoint> to, String fromName, String toName) throws Exception {
		RouteSearchSettings settings = new RouteSearchSettings(context, from, to, fromName, toName);
		// get() blocks for the result, so a test sees the finished Route, or null when the search
		// found none.
		return RouteSearchManager.getInstance().searchRoute(settings).get();
	}

	private static List<String> names(RoutePiece piece) {
		List<String> names = new ArrayList<String>();
		// Only the first getStationsCount entries of getStations are named.
		for (int i = 0; i < piece.getStationsCount(); i++) {
			names.add(piece.getStations().get(i).getName());
		}
		return names;
	}

	@Test
	public void tripOnOneLine() throws Exception {
		Route route = search("Louvre - Rivoli", "Saint-Paul");
		assertEquals(1, route.getPieces().size());
		RoutePiece piece = route.getPieces().get(0);
		assertFalse(piece.isWalkingPiece());
		assertEquals(4, piece.getStationsCount());
		assertEquals("Château de Vincennes", piece.getDirectionName());
		// Four stations mean three metro hops at 2 minutes each: 6.
		assertEquals(3 * 2, route.getTravelTime());
		assertEquals("Saint-Paul", route.getLastStation().getName());
	}

	@Test
	public void tripWithOneTransfer() throws Exception {
		Route route = search("Louvre - Rivoli", "Cité");
		assertEquals(2, route.getPieces().size());
		assertEquals("[Louvre - Rivoli, Châtelet]", names(route.getPieces().get(0)).toString());
		assertEquals("[Châtelet, Cité]", names(route.getPieces().get(1)).toString());
		assertEquals("Bagneux - Lucie Aubrac", route.getPieces().get(1).getDirectionName());
		assertFalse(route.getPieces().get(1).isWalkingPiece());
		// One metro hop to Châtelet, a 4-minute change of metro line, then one hop to Cité: 2 + 4
		// + 2 = 8.
		assertEquals(2 + 4 + 2, route.getTravelTime());
	}

	@Test
	public void transferOnFootBetweenStationsInDifferentPlaces() throws Exception {
		Route route = search("Étienne Marcel", "Auber");
		assertEquals(3, route.getPieces().size());
		RoutePiece walk = route.getPieces().get(1);
		assertTrue(walk.isWalkingPiece());
		assertEquals("[Châtelet, Châtelet - Les Halles]", names(walk).toString());
		assertEquals("Châtelet - Les Halles", walk.getDirectionName());
		assertEquals("Saint-Germain-en-Laye", route.getPieces().get(2).getDirectionName());
		// Two metro hops, 6 minutes for the change on foot to the RER, then one RER hop: 2 + 2 + 6
		// + 3 = 13.
		assertEquals(2 + 2 + 6 + 3, route.getTravelTime());
	}

	@Test
	public void criterionChoosesBetweenFasterAndFewerTransfers() throws Exception {
		SharedPreferenceManager preferences = SharedPreferenceManager.getInstance(context);
		preferences.setRouteSearchCriterion(RouteCriterion.SHORTEST_TIME);
		Route fastest = search("Bastille", "La Défense");
		// One metro hop, a 6-minute change to the RER and four RER hops give 20 minutes in two
		// pieces.
		assertEquals(2 + 6 + 4 * 3, fastest.getTravelTime());
		assertEquals(2, fastest.getPieces().size());

		preferences.setRouteSearchCriterion(RouteCriterion.LEAST_TRANSFERS);
		Route direct = search("Bastille", "La Défense");
		// Seventeen metro hops on one line take 34 minutes, slower than the 20 above but with no
		// change.
		assertEquals(17 * 2, direct.getTravelTime());
		assertEquals(1, direct.getPieces().size());
	}

	@Test
	public void sameStationAndUnknownPoint() throws Exception {
		Route here = search("Bastille", "Bastille");
		// Searching from a station to itself costs no time, and the route still names Bastille as
		// its first station and destination.
		assertEquals(0, here.getTravelTime());
		assertEquals("Bastille", here.getFirstStation().getName());
		assertEquals("Bastille", here.getTo().get(0).getName());

		// An unknown name resolves to null rather than an empty list. The search with an empty
		// list of start points then returns null.
		assertNull(StationManager.getInstance(context).getRoutingItineraryPointsByName("Nowhere"));
		assertNull(search(new ArrayList<ItineraryPoint>(), StationManager.getInstance(context).getRoutingItineraryPointsByName("Bastille"), "Nowhere", "Bastille"));
	}
}
