package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util;

/**
 * StationBound indicates the stations' location towards Paris City Limit
 */
public enum StationBound {
	/**
	 * inside city limit
	 */
	INTRAMURAL("I"),
	/**
	 * outside city limit on the boulivar around Paris
	 */
	EXTRAMURAL("E"),
	UNKNOWN("U");

	private String mType = "U";

	private StationBound(String type) {
		mType = type;
	}

	public String getCode(){
		return mType;
	}

	public static StationBound get(String type) {
		for (StationBound value : StationBound.values()) {
			if (value.mType.equals(type)) {
				return value;
			}
		}

		return UNKNOWN;
	}
}
