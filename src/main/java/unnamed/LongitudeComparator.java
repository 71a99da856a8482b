package unnamed;

import java.util.Comparator;

class LongitudeComparator implements Comparator<StationVertex> {

	final VertexInitializer vertexInitializer;

	LongitudeComparator(VertexInitializer vertexinitializer) {
		vertexInitializer = vertexinitializer;
	}

	public int compare(StationVertex stationVertex, StationVertex stationVertex2) {
		return Compare((StationVertex) stationVertex,
				(StationVertex) stationVertex2);
	}

	public int Compare(StationVertex stationVertex, StationVertex stationVertex2) {
		return (stationVertex.longitude < stationVertex2.longitude) ? -1
				: ((stationVertex.longitude == stationVertex2.longitude) ? 0
						: 1);
	}
}
