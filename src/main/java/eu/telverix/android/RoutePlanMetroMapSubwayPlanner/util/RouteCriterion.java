/*
 * Pairs each routing criterion with an integer code and a string resource for its label, and get
 * looks a criterion up by code.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;

/**
 * Defines all (known) routing criterion
 */
public enum RouteCriterion {
	LEAST_TRANSFERS(1, R.string.route_criteria_least_transfers),
	SHORTEST_TIME(2, R.string.route_criteria_shorest_time),
	;

	public int code = -1;
	public int textResource;

	private RouteCriterion(int code, int resource) {
		this.code = code;
		this.textResource = resource;
	}

	/**
	 * An unknown code, such as 0, returns null rather than a default, so callers must check the
	 * result.
	 */
	public static RouteCriterion get(int code) {
		for (RouteCriterion r : RouteCriterion.values()) {
			if (r.code == code) {
				return r;
			}
		}

		return null;
	}
}
