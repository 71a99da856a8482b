/*
 * Orders station vertices for route search by ascending cost and breaks cost ties by station id,
 * so distinct vertices with equal cost do not compare as equal.
 */
package unnamed;

import java.util.Comparator;

class CostComparator implements Comparator<StationVertex> {

	final RouteFinder routeFinder;

	CostComparator(RouteFinder routeFinder) {
		this.routeFinder = routeFinder;
	}

	public int compare(StationVertex vertex1, StationVertex vertex2) {
		return compareCosts(vertex1, vertex2);
	}

	public int compareCosts(StationVertex vertex1, StationVertex vertex2) {
		return (vertex1.cost == vertex2.cost) ? (int) (vertex1.stationId-vertex2.stationId) :
			(vertex1.cost - vertex2.cost);
	}
}
