package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import static org.junit.Assert.assertEquals;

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

	private List<Address> geocode(String typed) throws Exception {
		return new GeocoderNominatim(context).getFromLocationName(LocationUtil.normalizeAddress(typed), 100,
				coordinate(R.integer.map_min_lat), coordinate(R.integer.map_min_lon),
				coordinate(R.integer.map_max_lat), coordinate(R.integer.map_max_lon));
	}

	private double coordinate(int id) {
		return context.getResources().getInteger(id) / 1e6;
	}

	@Test
	public void addressesOutsideTheMapAreNotFound() throws Exception {
		// Lyon has a rue de la République too
		List<Address> found = geocode("République");
		assertEquals(1, found.size());
		assertEquals("75011", found.get(0).getPostalCode());

		found = LocationUtil.filterList(context, geocode("Rivoli12"));
		assertEquals(1, found.size());
		assertEquals("12 Rue de Rivoli, Paris, 75004", LocationUtil.getCompleteAddress(found.get(0), LocationUtil.POSTAL_CODE_REGEX));
	}

	@Test
	public void addressesOutsideTheAllowedPostalCodesAreDropped() throws Exception {
		// Versailles (78) lies within the map, but not within the postal codes searched
		List<Address> found = geocode("avenue de Paris");
		assertEquals(2, found.size());
		found = LocationUtil.filterList(context, found);
		assertEquals(1, found.size());
		assertEquals("Vincennes", found.get(0).getLocality());
	}
}
