/*
 * Each itinerary point type pairs a short code with a drawable for its icon, and get maps a code
 * back to its type.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;

/**
 * Defines all (known) types of ItineraryPoint
 */
public enum ItineraryPointType {
	STATION("S", R.drawable.favorite_station),
	PLACE("P", R.drawable.favorite_poi),
	ADDRESS("A", R.drawable.favorite_address),
	ADDRESS_HISTORY("AH", R.drawable.history_item),
	/**
	 * Carries 0 instead of a drawable.
	 */
	ALL("ALL", 0),
	UNKNOWN("U", R.drawable.favorite_unknown);

	private String mType = "U";
	private int mIconRes = R.drawable.favorite_station;

	private ItineraryPointType(String code, int iconRes) {
		mType = code;
		mIconRes = iconRes;
	}

	public String getCode(){
		return mType;
	}

	public int getIconRes() {
		return mIconRes;
	}

	/**
	 * Matches codes exactly and case-sensitively; a null or unlisted code gives UNKNOWN, never
	 * null.
	 */
	public static ItineraryPointType get(String type) {
		for (ItineraryPointType value : ItineraryPointType.values()) {
			if (value.mType.equals(type)) {
				return value;
			}
		}

		return UNKNOWN;
	}
}
