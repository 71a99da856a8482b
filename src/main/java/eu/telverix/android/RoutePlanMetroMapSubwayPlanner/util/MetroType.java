/*
 * Maps each kind of transit line to an integer code, and get turns a code back into its kind.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util;

/**
 * Defines all known lines E.g. Metro, RER
 */
public enum MetroType {
	METRO(0),
	RER(1),
	TRAM(2),
	ORLYVAL(3),
	BUS(4),
	UNKNOWN(-1);

	private int mType = -1;

	private MetroType(int code) {
		mType = code;
	}

	public int getCode(){
		return mType;
	}

	/**
	 * Codes not listed, such as 5, return UNKNOWN, as does -1.
	 */
	public static MetroType get(int type) {
		for (MetroType value : MetroType.values()) {
			if (value.mType == type) {
				return value;
			}
		}

		return UNKNOWN;
	}
}
