/*
 * Exercises StationManager, together with LineManager and PlaceManager, on the bundled data; setUp
 * resets the singletons so each test gets a freshly opened database. Tests cover several areas:
 * walking each non-bus line along its next links, matching names against stations and places
 * regardless of case, accents and hyphens, and ranking stations by distance from a point. Others
 * group transfer stations for the map and set favourites. One test turns on the intramural-only
 * preference, which changes what later queries on the same manager return.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager.MatchType;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.StationBound;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.vo.Transfer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StationManagerTest {

	private Context context;
	private StationManager stations;

	@Before
	public void setUp() throws Exception {
		Managers.reset();
		context = RuntimeEnvironment.getApplication();
		stations = StationManager.getInstance(context);
	}

	/**
	 * Keeps the list order, so an assertEquals on the result also checks the order the manager
	 * returned.
	 */
	private static List<String> names(List<ItineraryPoint> points) {
		List<String> names = new ArrayList<String>();
		for (ItineraryPoint point : points) {
			names.add(point.getName());
		}
		return names;
	}

	@Test
	public void eachLineRunsFromItsFirstStationToItsEndThroughNext() {
		for (Line line : LineManager.getInstance(context).getAllLinesExceptBus()) {
			assertTrue(line.isMainLine());
			Station station = line.getFirstStation();
			// The walk must start at the station whose id is the line's sub-direction start id. It
			// must stop, at the first station with no next, on the sub-direction end id.
			assertEquals(line.getSubDirectionStartId(), station.getId());
			int rank = 0;
			// Ranks must rise strictly along next, and each next station's previous id must point
			// back, so the links agree both ways. Starting rank at 0 also requires every rank to
			// be above 0.
			for (; station.getNext() != null; station = station.getNext()) {
				assertTrue(station.getRank() > rank);
				assertEquals(station.getId(), station.getNext().getPreviousId());
				rank = station.getRank();
			}
			assertEquals(line.getSubDirectionEndId(), station.getId());
		}
	}

	@Test
	public void findsLocationsByNameWithoutAccentsOrHyphens() {
		// Lower case without accent or hyphen still finds the one station. The capitalised
		// accented query finds two points, both named Châtelet.
		assertEquals(Arrays.asList("Châtelet - Les Halles"), names(stations.findLocationsByName("chatelet les halles")));
		assertEquals(Arrays.asList("Châtelet", "Châtelet"), names(stations.findLocationsByName("CHÂTELET")));
		// no station by that name: the places are matched, from their start or as a whole
		assertEquals(Arrays.asList("Musée du Louvre"), names(stations.findLocationsByName("musee", MatchType.START_WITH)));
		// EQUALS needs the whole name: the prefix "musee" finds nothing, while the full accented
		// name finds the place.
		assertTrue(stations.findLocationsByName("musee", MatchType.EQUALS).isEmpty());
		assertEquals(Arrays.asList("Musée du Louvre"), names(stations.findLocationsByName("Musée du Louvre", MatchType.EQUALS)));
	}

	@Test
	public void startsWithAndContainsMatchStationsAndPlaces() {
		List<String> starts = names(stations.startsWith("chate"));
		assertTrue(starts.containsAll(Arrays.asList("Châtelet", "Châtelet - Les Halles", "Château Rouge", "Château de Vincennes")));
		// Forum des Halles contains the word but does not begin with it, so startsWith leaves it
		// out while contains below returns it.
		assertFalse(starts.contains("Forum des Halles"));
		assertEquals(Arrays.asList("Châtelet - Les Halles", "Forum des Halles", "Les Halles"),
				names(stations.contains("halles", false)));
		// once per name, those that start with the words first
		List<String> saints = names(stations.contains("saint", false));
		assertEquals("Saint-Germain-des-Prés", saints.get(0));
		assertEquals("Strasbourg - Saint-Denis", saints.get(saints.size() - 1));
		assertEquals(new HashSet<String>(saints).size(), saints.size());
		// each station's code tells whether it is inside Paris; inside Paris only, those outside are not offered
		assertEquals(StationBound.INTRAMURAL, StationBound.get(stations.findById(115).getIntramural()));
		assertEquals(StationBound.EXTRAMURAL, StationBound.get(stations.findById(101).getIntramural()));
		// The preference takes effect on the same StationManager instance. The same query gives
		// one match before it is set and none after, with no new instance created.
		assertEquals(1, stations.startsWith("la defense").size());
		SharedPreferenceManager.getInstance(context).setIntramuralStationsOnly(true);
		assertTrue(stations.startsWith("la defense").isEmpty());
	}

	@Test
	public void findsTheClosestStationsAndWhetherAPointIsNearTheNetwork() {
		GeoPoint pyramid = new GeoPoint(48.8611, 2.3358);
		assertEquals("Palais Royal - Musée du Louvre", stations.getClosestStation(pyramid).getName());
		// as many as asked for, the closest first, or all there are
		List<Station> closest = stations.getClosestStations(pyramid, 2);
		assertEquals(Arrays.asList("Palais Royal - Musée du Louvre", "Louvre - Rivoli"),
				Arrays.asList(closest.get(0).getName(), closest.get(1).getName()));
		int all = stations.findAll().size();
		assertEquals(all, stations.getClosestStations(pyramid, all).size());
		// The two stations are compared as sets because the order findClosestMetrosById returns
		// them in is not checked.
		List<Station> louvre = PlaceManager.getInstance(context).findClosestMetrosById(1);
		assertEquals(new HashSet<String>(Arrays.asList("Palais Royal - Musée du Louvre", "Louvre - Rivoli")),
				new HashSet<String>(Arrays.asList(louvre.get(0).getName(), louvre.get(1).getName())));
		assertTrue(stations.isPointNearbyStation(pyramid));
		// inside the box around all stations, however far from them
		assertTrue(stations.isPointNearbyStation(new GeoPoint(48.7600, 2.1200)));
		// outside the stations' box: near enough to Saint-Germain-en-Laye, or too far from all
		assertTrue(stations.isPointNearbyStation(new GeoPoint(48.8984, 2.0800)));
		assertFalse(stations.isPointNearbyStation(new GeoPoint(48.8984, 2.0000)));
		assertFalse(stations.isPointNearbyStation(new GeoPoint(45.7640, 4.8357)));
	}

	@Test
	public void collectsTransfersForTheMap() {
		List<Transfer> transfers = stations.findAllTransferOnlyStations(context, false);
		assertEquals(5, transfers.size()); // Châtelet, Étoile, Gare de Lyon, Nation, Porte d'Orléans
		Transfer chatelet = null;
		// The Châtelet transfer is found as the one whose stations map, keyed by geo point, has
		// two entries. If several had two, the last would be kept.
		for (Transfer transfer : transfers) {
			if (transfer.getStations().size() == 2) {
				chatelet = transfer;
			}
		}
		// on foot from Châtelet (metro 1 and 4, one place) to Châtelet - Les Halles (RER A)
		assertEquals(3, chatelet.getLines().size());
		// Station 115's point holds two stations and 1112's point holds one, giving the three
		// lines counted above from two points.
		assertEquals(2, chatelet.getStations().get(stations.findById(115).getGeoPoint()).size());
		assertEquals(1, chatelet.getStations().get(stations.findById(1112).getGeoPoint()).size());
		List<Transfer> ends = stations.findAllEndTransferStations(context, false);
		assertEquals(2, ends.size()); // La Défense, Porte de Vincennes
		// inside Paris only Porte de Vincennes, where tram T3a ends and shows its big icon
		ends = stations.findAllEndTransferStations(context, true);
		assertEquals(1, ends.size());
		assertEquals(Integer.valueOf(R.drawable.bit3a),
				ends.get(0).getEndStationBigIconResourceForGeoPoint(stations.findById(2325).getGeoPoint()));
	}

	@Test
	public void favouritesAreSetOnAStationAndTheTransfersAtItsPlace() {
		Station chatelet1 = stations.findById(115);
		// With the last argument true, the favourite flag is also set on the stations at 115's
		// place. So 413 becomes a favourite, while 1112, at a different point, does not.
		stations.setFavorite(Arrays.asList(chatelet1), true, true);
		assertTrue(stations.isFavorite(Arrays.asList(stations.findById(413))));
		assertFalse(stations.isFavorite(Arrays.asList(stations.findById(1112))));
		// Unfiltered, both 115 and 413 are listed.
		assertEquals(2, stations.findAllFavorites(false).size());
		// filtered: the stations sharing a place are left out
		assertTrue(stations.findAllFavorites(true).isEmpty());
		// Clearing with the same last argument removes the flag from both stations again.
		stations.setFavorite(Arrays.asList(chatelet1), false, true);
		assertTrue(stations.findAllFavorites(false).isEmpty());
	}
}
