package unnamed;

import java.util.Comparator;

class CostComparator implements Comparator<StationVertex> {

	final RouteSearchTask3 routeSearchTask;

	CostComparator(RouteSearchTask3 routesearchtask3) {
		routeSearchTask = routesearchtask3;
	}

	public int compare(StationVertex stationvertex, StationVertex stationvertex1) {
		return Compare((StationVertex) stationvertex,
				(StationVertex) stationvertex1);
	}

	public int Compare(StationVertex stationvertex, StationVertex stationvertex1) {
		return (stationvertex.cost == stationvertex1.cost) ? (int) (stationvertex.stationId-stationvertex1.stationId) :
			(stationvertex.cost - stationvertex1.cost);
	}
}
