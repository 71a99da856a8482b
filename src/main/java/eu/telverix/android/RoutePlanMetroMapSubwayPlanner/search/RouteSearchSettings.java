/*
 * Bundles the inputs of one route search, fixed at construction: the candidate start and end
 * points, the text each was found from, and the quantity to minimize. The minimize method is read
 * from the shared preferences once, in the constructor, so a later change of the saved criterion
 * only affects settings built after it.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search;

import android.content.Context;

import java.util.List;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.RouteCriterion;

/**
 * What a route search looks for: its start and end points, as found for the names the user gave,
 * and what it minimizes, as the saved route criterion says.
 */
public class RouteSearchSettings {

	/**
	 * Only two goals exist; every saved criterion other than LEAST_TRANSFERS becomes DURATION.
	 */
	public enum MinimizeMethod {
		DURATION, TRANSFERS
	}

	private final Context context;
	/**
	 * The lists are stored as given rather than copied, so changes the caller makes to them
	 * afterwards show through the getters.
	 */
	private final List<ItineraryPoint> fromPoints;
	private final List<ItineraryPoint> toPoints;
	private final String fromKeyword;
	private final String toKeyword;
	private final MinimizeMethod minimizeMethod;

	public RouteSearchSettings(Context context, List<ItineraryPoint> fromPoints, List<ItineraryPoint> toPoints,
			String fromKeyword, String toKeyword) {
		this.context = context;
		this.fromPoints = fromPoints;
		this.toPoints = toPoints;
		this.fromKeyword = fromKeyword;
		this.toKeyword = toKeyword;
		this.minimizeMethod = SharedPreferenceManager.getInstance(context).getRouteSearchCriterion() == RouteCriterion.LEAST_TRANSFERS
				? MinimizeMethod.TRANSFERS : MinimizeMethod.DURATION;
	}

	public Context getContext() {
		return context;
	}

	public List<ItineraryPoint> getFromPoints() {
		return fromPoints;
	}

	public List<ItineraryPoint> getToPoints() {
		return toPoints;
	}

	public String getFromKeyword() {
		return fromKeyword;
	}

	public String getToKeyword() {
		return toKeyword;
	}

	public MinimizeMethod getMinimizeMethod() {
		return minimizeMethod;
	}
}
