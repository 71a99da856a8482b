package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search;

import java.util.ArrayList;
import java.util.List;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;

/**
 * A part of a route: the stations travelled on one line, in order, towards a direction; or a walk
 * between two stations of different lines.
 */
public class RoutePiece {

	private final long mainLineId;
	private final List<Station> stations = new ArrayList<Station>();
	private String directionName;

	public RoutePiece(long mainLineId) {
		this.mainLineId = mainLineId;
	}

	public void addStation(Station station) {
		stations.add(station);
	}

	public List<Station> getStations() {
		return stations;
	}

	public int getStationsCount() {
		return stations.size();
	}

	public Station getFirstStation() {
		return stations.isEmpty() ? null : stations.get(0);
	}

	public Station getLastStation() {
		return stations.isEmpty() ? null : stations.get(stations.size() - 1);
	}

	public String getDirectionName() {
		return directionName;
	}

	public void setDirectionName(String directionName) {
		this.directionName = directionName;
	}

	/**
	 * A walking piece joins stations that are not all on the piece's line.
	 */
	public boolean isWalkingPiece() {
		for (Station station : stations) {
			if (station.getLine().getMainLineId() != mainLineId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The direction, one name per line where it names several stations ("A / B").
	 */
	public String toMultilineDirectionString() {
		return directionName == null ? "" : directionName.replace(" / ", "\n");
	}

	@Override
	public String toString() {
		return (isWalkingPiece() ? "walk " : "line " + mainLineId + " ") + getFirstStation() + " > " + getLastStation()
				+ " (" + getStationsCount() + " stations, direction " + directionName + ")";
	}
}
