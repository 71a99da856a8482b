/*
 * Orders station vertices by ascending longitude only, and ignores latitude, so vertices with the
 * same longitude compare equal; the vertex initializer polls stations in this order when grouping
 * stations that share a location.
 */
package unnamed;

import java.util.Comparator;

class LongitudeComparator implements Comparator<StationVertex> {

	final VertexInitializer vertexInitializer;

	LongitudeComparator(VertexInitializer vertexInitializer) {
		this.vertexInitializer = vertexInitializer;
	}

	public int compare(StationVertex stationVertex, StationVertex stationVertex2) {
		return compareLongitudes(stationVertex, stationVertex2);
	}

	public int compareLongitudes(StationVertex stationVertex, StationVertex stationVertex2) {
		return (stationVertex.longitude < stationVertex2.longitude) ? -1
				: ((stationVertex.longitude == stationVertex2.longitude) ? 0
						: 1);
	}
}
