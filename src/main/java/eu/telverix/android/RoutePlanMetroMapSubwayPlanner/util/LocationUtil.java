package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import org.osmdroid.util.GeoPoint;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;

/**
 * Helper function for parsing Location data (GeoPoint)
 */
public class LocationUtil {

	private static final String TAG = "LocationUtil";

	/** A French postal code, as the geocoder's address names hold it. */
	public static final String POSTAL_CODE_REGEX = "\\d{5}";

	public static List<Address> filterList(Context context, List<Address> addresses) {
		List<Address> res;

		if(addresses.isEmpty()){
			res = Collections.emptyList();
		}
		else{
			List<Address> filteredAddresses = new ArrayList<Address>();

			for(Address address: addresses){
				if(address != null){
					Log.d("Route Plan", TAG + ": Address = " + address.toString());
					boolean isAllowed = isPostalCodeAllowed(address.getPostalCode(), context.getResources().getStringArray(R.array.postal_code_white_list));

					if(!isAllowed){
						Log.d("Route Plan", TAG + ": ^ excluded by postal code filter");
					}
					else{
						filteredAddresses.add(address);
						Log.d("Route Plan", TAG + ": add to result = " + address.toString());
					}
				}
			}

			res = new ArrayList<Address>(filteredAddresses) ;
		}

		return res;
	}

	public static String getCompleteAddress(Address address, String postalCodeRegex) {
		String resource = address.getExtras().getString("display_name");
		int currentIterator = 0;
		StringBuilder sbResult = new StringBuilder();
		// Need to split the display_name
		StringTokenizer tokens = new StringTokenizer(resource, ",");
		// We want only first 2 tokens here
		while(tokens.hasMoreTokens() && currentIterator < 2) {
			String token = tokens.nextToken().trim();

			if (currentIterator == 0) {
				sbResult.append(token);
			}
			else if(currentIterator == 1 && token.matches(postalCodeRegex)) {
				/**
				 * do not append the postal code since it is already in getLocality() -
				 * otherwise, there are two times the same postal code with dupicate addresses appears in MoveFragment
				 */
			}
			else {
				sbResult.append(", ");
				sbResult.append(token);
			}

			currentIterator++;
		}

		// take locality as city if not null
		String city = address.getLocality();
		if(!TextUtils.isEmpty(city) && !city.matches(postalCodeRegex)) {
			// Sometimes city is already at the end of the name, we just avoid repetition.
			if(!sbResult.toString().endsWith(city)) {
				Log.d("Route Plan", TAG + ": adding locality to address = "
						+ city);
				sbResult.append(", ");
				sbResult.append(city);

			}
			// add postal code if any
			String postalCode = address.getPostalCode();
			if (!TextUtils.isEmpty(postalCode)) {
				Log.d("Route Plan", TAG + ": adding postal code to address = "
						+ postalCode);
				sbResult.append(", ");
				sbResult.append(postalCode);
			}
		}

		return sbResult.toString();
	}

	private static boolean isPostalCodeAllowed(String postalCode, String[] whiteList) {
		boolean res = false;

		Log.d("Route Plan", TAG + ": getPostalCode() = " + postalCode);
		if(whiteList == null || whiteList.length < 1){
			Log.d("Route Plan", TAG + ": accepting because of no postal code limit defined");
			res = true;
		}
		else{
			if(!TextUtils.isEmpty(postalCode)){
				// geocoding sometimes returns more than one postal code,
				// seperated by ";", e.g., "10829;10827;10785", and we must check all of them
				StringTokenizer st = new StringTokenizer(postalCode, ";");

				while (st.hasMoreTokens()) {
					String token = st.nextToken();
					Log.d("Route Plan", TAG + ": PostalCode = " + token);

					for(String s: whiteList){
						if(token.startsWith(s)){
							Log.d("Route Plan", TAG + ": PostalCode is included in white list");
							return true;
						}
					}
				}
			}
			else{
				Log.d("Route Plan", TAG + ": accepting empty postal code");
				res = true;
			}
		}

		return res;
	}

	/**
	 *     Returns a substring of the parameter value "originalAddress" with max length (ending with "...")
	 * @param originalAddress to be truncated
	 * @param maxLength maximum length of resulting String
	 */
	public static String truncateAddress(String originalAddress, int maxLength) {
		if(!TextUtils.isEmpty(originalAddress)){
			StringBuilder sb = new StringBuilder();
			StringTokenizer tokenizer = new StringTokenizer(originalAddress, ",");
			int numToken = tokenizer.countTokens();

			for(int i=0; i<numToken; ++i){
				String token = tokenizer.nextToken();

				if((sb + token).length() <= maxLength){
					sb.append(token);
					sb.append(",");
				}
				else{
					if(TextUtils.isEmpty(sb)){
						sb = new StringBuilder(token.substring(0, maxLength - 3));
						sb.append("...");
					}

					break;
				}
			}

			originalAddress = sb.toString();
			if(originalAddress.length() > 0 && originalAddress.charAt(originalAddress.length() -1) == ','){
				originalAddress = originalAddress.substring(0, originalAddress.length() -1);
			}
		}

		return originalAddress;
	}

	/**
	 * 	Normalize the address to enable the end user to search for address like:
	 * 		König-Karl-Straße1
	 * 		König-Karl-Straße 1
	 * 		Nymphenburger Str86
	 * 		Nymphenburger Str. 86
	 */
	public static String normalizeAddress(String originalAddress){
		if(!TextUtils.isEmpty(originalAddress)){
			originalAddress = originalAddress.replaceAll("(\\d+)", " $1 ");	// add spaces around a number to allow address like BlumenStr3
			originalAddress = originalAddress.replaceAll("\\s\\s+", " ");	// remove multi whitespace, replace it with just one space

			return preProcessAddressKeyword(originalAddress);
		}

		return originalAddress;
	}

	/**
	 * Returns the keyword as it is, or an empty string when it is empty.
	 */
	public static String preProcessAddressKeyword(String s) {
		if(!TextUtils.isEmpty(s)){
			StringTokenizer tokenizer = new StringTokenizer(s, " ");

			if(!tokenizer.hasMoreTokens() || !Character.isDigit(tokenizer.nextToken().charAt(0))){
				s += "";
			}
		}
		else{
			s = "";
		}

		return s;
	}

	/**
	 * Returns true when @param point and @refPoint are within a given @param distance (meter)
	 */
	public static boolean isWithinDistanceLimit(GeoPoint point, GeoPoint refPoint, int distance) {
		boolean res = false;
		double d = point.distanceTo(refPoint);

		if (d <= distance) {
			res = true;
		}

		return res;
	}

	/**
	 * Returns true when @param point is inside the bounding box {@param bbMinLat, ..., bbMaxLon}, given in degrees x 1e6
	 * @param bbMinLat latitude of bottom left
	 * @param bbMinLon longitude of bottom left
	 * @param bbMaxLat latitude of top right
	 * @param bbMaxLon longitude of top right
	 */
	public static boolean isInsideBounds(final GeoPoint point, final int bbMinLat,
			final int bbMinLon, final int bbMaxLat, final int bbMaxLon) {
		boolean bInsideBound = true;

		if(!(bbMinLat < point.getLatitudeE6() && point.getLatitudeE6() < bbMaxLat) ) {
			bInsideBound = false;
		}
		else if(!(bbMinLon < point.getLongitudeE6() && point.getLongitudeE6() < bbMaxLon) ) {
			bInsideBound = false;
		}

		return bInsideBound;
	}

}
