/*
 * Collects the data for drawing one transfer: stations grouped by map point in the order they were
 * added, lines kept without duplicates, and an optional big icon resource for each point. The
 * setters only store flags and the end station. The getters return the live collections, so a
 * caller that modifies them changes this transfer.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.util.GeoPoint;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;

/**
 * A transfer shown on the map: the stations where one can change, grouped by place, and their lines.
 */
public class Transfer {

	/**
	 * Stations land in the same group only when their GeoPoint keys are equal; the linked map
	 * keeps the groups in the order their points first appeared.
	 */
	private final Map<GeoPoint, List<Station>> stations = new LinkedHashMap<GeoPoint, List<Station>>();
	private final List<Line> lines = new ArrayList<Line>();
	private final Map<GeoPoint, Integer> endStationBigIconResources = new HashMap<GeoPoint, Integer>();
	private boolean hasEndStation;
	private boolean subStationTransfer;
	private Station endStation;

	public void addStation(GeoPoint point, Station station) {
		// The point's list is created on first use, so stations added at equal points share one
		// list, in the order added.
		List<Station> atPoint = stations.get(point);
		if (atPoint == null) {
			atPoint = new ArrayList<Station>();
			stations.put(point, atPoint);
		}
		atPoint.add(station);
	}

	public Map<GeoPoint, List<Station>> getStations() {
		return stations;
	}

	public void addLine(Line line) {
		// The contains check keeps each line once; it scans the list, so adding to n lines costs n
		// comparisons.
		if (!lines.contains(line)) {
			lines.add(line);
		}
	}

	public List<Line> getLines() {
		return lines;
	}

	public boolean hasEndStation() {
		return hasEndStation;
	}

	public void setHasEndStation(boolean hasEndStation) {
		this.hasEndStation = hasEndStation;
	}

	public void setSubStationTransfer(boolean subStationTransfer) {
		this.subStationTransfer = subStationTransfer;
	}

	public void setEndStation(Station endStation) {
		this.endStation = endStation;
	}

	public void setEndStationBigIconResourceForGeoPoint(GeoPoint point, int resource) {
		endStationBigIconResources.put(point, resource);
	}

	/** The big icon of the line that ends at this place, or null when none ends there. */
	public Integer getEndStationBigIconResourceForGeoPoint(GeoPoint point) {
		// Returns null rather than zero when nothing was stored, because the map holds Integer
		// objects.
		return endStationBigIconResources.get(point);
	}
}
