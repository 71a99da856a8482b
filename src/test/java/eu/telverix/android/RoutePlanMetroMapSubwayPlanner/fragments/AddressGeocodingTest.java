package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Address;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.LocationUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.location.GeocoderNominatim;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The address tab's search: geocoded within the map's bounds, then kept in the allowed postal codes,
 * as AddressSearchFragment and AddressSearchTask chain them.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressGeocodingTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private List<Address> search(String typed) throws Exception {
		List<Address> found = new GeocoderNominatim(context).getFromLocationName(LocationUtil.normalizeAddress(typed), 100,
				coordinate(R.integer.map_max_lat), coordinate(R.integer.map_min_lat),
				coordinate(R.integer.map_max_lon), coordinate(R.integer.map_min_lon));
		return LocationUtil.filterList(context, found);
	}

	private double coordinate(int id) {
		return context.getResources().getInteger(id) / 1e6;
	}

	@Test
	public void addressesOutsideTheMapAreNotFound() throws Exception {
		// Versailles has an avenue de Paris too, west of the map
		List<Address> found = search("avenue de Paris");
		assertEquals(1, found.size());
		assertEquals("Vincennes", found.get(0).getLocality());

		found = search("Rivoli12");
		assertEquals(1, found.size());
		assertEquals("12 Rue de Rivoli, Paris, 75004", LocationUtil.getCompleteAddress(found.get(0), LocationUtil.POSTAL_CODE_REGEX));
	}

	@Test
	public void addressesOutsideTheAllowedPostalCodesAreDropped() throws Exception {
		// Argenteuil (95) lies within the map, but not within the postal codes searched
		assertEquals(1, new GeocoderNominatim(context).getFromLocationName("Boulevard Léon Feix", 100,
				coordinate(R.integer.map_max_lat), coordinate(R.integer.map_min_lat),
				coordinate(R.integer.map_max_lon), coordinate(R.integer.map_min_lon)).size());
		assertTrue(search("Boulevard Léon Feix").isEmpty());
		assertEquals(2, search("Rue de Paris").size());
	}
}
