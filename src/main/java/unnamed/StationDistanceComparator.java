/*
 * Comparator ranking stations by StationManager's float distance from one fixed reference station,
 * nearest first.
 */
package unnamed;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;

import java.util.Comparator;

/** Orders stations by their distance to a reference station (StationManager.getClosestStations). */
public class StationDistanceComparator implements Comparator<Station> {

	private final StationManager stationManager;
	private final Station reference;

	public StationDistanceComparator(StationManager stationManager, Station reference) {
		this.stationManager = stationManager;
		this.reference = reference;
	}

	public int compare(Station station1, Station station2) {
		// Float.compare orders ascending and puts NaN after every number, so a NaN distance sorts
		// last; equal distances compare as 0.
		return Float.compare(stationManager.getDistance(reference, station1),
				stationManager.getDistance(reference, station2));
	}
}
