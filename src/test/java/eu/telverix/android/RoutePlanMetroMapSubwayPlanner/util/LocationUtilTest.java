/*
 * Calls the static LocationUtil helpers on hand-built inputs. It checks address normalising and
 * truncation, building a full address from an Android Address with a display_name extra, bounds
 * and distance checks on osmdroid GeoPoints, and the postal-code filter.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Address;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {

	private static Address address(String postalCode) {
		Address a = new Address(Locale.FRANCE);
		a.setPostalCode(postalCode);
		return a;
	}

	@Test
	public void normalizesAndTruncatesAddresses() {
		// The double space collapses to one, and the digits glued to "Rivoli" are split off,
		// leaving a trailing space.
		assertEquals("Rue de Rivoli 12 ", LocationUtil.normalizeAddress("Rue de  Rivoli12"));
		assertEquals("", LocationUtil.preProcessAddressKeyword(null));
		// whole tokens are kept while they fit, a single long one is cut with "..."
		assertEquals("12 Rue de Rivoli", LocationUtil.truncateAddress("12 Rue de Rivoli, Paris, France", 20));
		assertEquals("Avenue ...", LocationUtil.truncateAddress("Avenue des Champs-Elysees, Paris", 10));
	}

	@Test
	public void completeAddressDropsThePostalCodeTokenAndAddsLocality() {
		Address a = address("75004");
		a.setLocality("Paris");
		Bundle extras = new Bundle();
		extras.putString("display_name", "Rue de Rivoli, 75004, Paris, Ile-de-France, France");
		a.setExtras(extras);
		// Of the display_name tokens, only "Rue de Rivoli" and "Paris" are kept. The token
		// matching \d{5} and the two after Paris are gone, and the postal code ends the result.
		assertEquals("Rue de Rivoli, Paris, 75004", LocationUtil.getCompleteAddress(a, "\\d{5}"));
	}

	@Test
	public void insideBoundsChecksLatitudeThenLongitude() {
		// Bounds are in microdegrees, given as minimum latitude, minimum longitude, maximum
		// latitude, maximum longitude. Latitude 50.1 fails the first pair and longitude 3.5 the
		// second.
		assertTrue(LocationUtil.isInsideBounds(new GeoPoint(48.85, 2.35), 48000000, 2000000, 49000000, 3000000));
		assertFalse(LocationUtil.isInsideBounds(new GeoPoint(50.1, 2.35), 48000000, 2000000, 49000000, 3000000));
		assertFalse(LocationUtil.isInsideBounds(new GeoPoint(48.85, 3.5), 48000000, 2000000, 49000000, 3000000));
		// The first pair is about 245 m apart north-south and 235 m east-west, roughly 340 m,
		// within 400. The second pair is about 1.7 km apart in latitude alone.
		assertTrue(LocationUtil.isWithinDistanceLimit(new GeoPoint(48.8584, 2.2945), new GeoPoint(48.8606, 2.2977), 400));
		assertFalse(LocationUtil.isWithinDistanceLimit(new GeoPoint(48.8584, 2.2945), new GeoPoint(48.8738, 2.2950), 400));
	}

	@Test
	public void postalCodeFilterKeepsParisAndUnknownCodes() {
		// The expected result keeps 75001, the address without a code and "69001;93200" in their
		// input order, and drops 69001 and the null entry. An empty input gives an empty list.
		Address paris = address("75001"), lyon = address("69001"), none = address(null), several = address("69001;93200");
		List<Address> kept = LocationUtil.filterList(RuntimeEnvironment.getApplication(),
				Arrays.asList(paris, lyon, null, none, several));
		assertEquals(Arrays.asList(paris, none, several), kept);
		assertTrue(LocationUtil.filterList(RuntimeEnvironment.getApplication(), Arrays.<Address>asList()).isEmpty());
	}
}
