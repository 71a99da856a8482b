package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util;

/**
 * Defines the toplogical type of a station
 *
 */
public enum StationDisplayType {
	/**
	 * Station type unknwon
	 */
	UNKNOWN("-1"),
	/**
	 * Station belongs to an line and is not an end or transfer station
	 */
	BETWEEN_STATION("0"),
	/**
	 * Station belongs to an line and is an end station
	 */
	END_STATION("1"),
	/**
	 * Station belongs to an line and is an transfer station
	 */
	TRANSFER_STATION("2"),
	/**
	 * Station belongs to an line, is an end and transfer station
	 */
	TRANSFER_AND_END_STATION("3");

	private String mType = "-1";

	private StationDisplayType(String type) {
		mType = type;
	}

	public String getCode(){
		return mType;
	}

	public static StationDisplayType get(String type) {
		for (StationDisplayType value : values()) {
			if (value.mType.equals(type)) {
				return value;
			}
		}

		return UNKNOWN;
	}
}
