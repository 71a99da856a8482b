/*
 * Builds the route-search graph from the station database and hands it to the route search manager
 * as a map from station id to vertex. run loads all stations, buildGraph makes one vertex per
 * station, and addNeighbours adds directed edges in three ways: between stations at identical
 * coordinates, from each station to its previous and next station, and along transfer records.
 * Edges are kept in each vertex's id-sorted neighbours set, so an edge added by two passes is
 * stored once.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.Stopwatch;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoSession;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.StationTransfer;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RouteSearchManager;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;

public class VertexInitializer implements Runnable {
	
	private StationManager stationManager = null;

	public VertexInitializer(Context context) {
		stationManager = StationManager.getInstance(context);
		
	}

	/**
	 * A failure while loading or building is printed and swallowed, which skips setVertices, so
	 * the caller is not notified.
	 */
	public void run() {

		Log.d("RouteSearch", "Initializing vertices");
		try {
			Stopwatch.start("InitializeVertexesRunnable.run");
			List<Station> stations = stationManager.findAll(false);
			RouteSearchManager.getInstance().setVertices(buildGraph(stations));
			Stopwatch.stop("InitializeVertexesRunnable.run");
			Log.d("RouteSearch", "Vertices initialized");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private Hashtable<Long, StationVertex> buildGraph(List<Station> stations) {
		Hashtable<Long, StationVertex> vertices = new Hashtable<Long, StationVertex>();

		List<Line> lines = ((DaoSession) stationManager.getDao().getSession())
				.getLineDao().loadAll();
		Hashtable<Long, Line> linesById = new Hashtable<Long, Line>();
		for (Line line : lines) {
			linesById.put(line.getId(), line);
		}
		Hashtable<Long, Station> stationsById = new Hashtable<Long, Station>();
		for (Station station : stations) {
			stationsById.put(station.getId(), station);
		}

		PriorityQueue<StationVertex> sortedByLongituteStations = new PriorityQueue<StationVertex>(
				stations.size(), new LongitudeComparator(this));
		for (Station station : stations) {
			StationVertex stationVertex = new StationVertex();
			stationVertex.stationId = station.getId();
			stationVertex.longitude = station.getLongitude();
			stationVertex.latitude = station.getLatitude();
			stationVertex.stationName = station.getName();
			stationVertex.lineId = station.getLineId();
			stationVertex.mainLineId = linesById.get(station.getLineId())
					.getMainLineId();
			stationVertex.transportType = linesById.get(
					stationVertex.mainLineId).getTransportType();
			stationVertex.rank = station.getRank();
			vertices.put(stationVertex.stationId, stationVertex);

			sortedByLongituteStations.add(stationVertex);
		}

		addNeighbours(sortedByLongituteStations, vertices, stationsById);
		// This also empties the caller's station list and the loaded line list; only the returned
		// vertices map survives.
		sortedByLongituteStations.clear();
		stations.clear();
		lines.clear();
		stationsById.clear();
		linesById.clear();

		return vertices;

	}

	private void addNeighbours(
			PriorityQueue<StationVertex> sortedByLongituteStations,
			Hashtable<Long, StationVertex> vertices,
			Hashtable<Long, Station> stationsById) {
		Stopwatch.start("addNeighbours");

		// The geo pass must run first because it drains the queue. The logged edge total sums the
		// per-pass counts, so an edge added by two passes is counted twice even though it is
		// stored once.
		int geoNeighboursCount = addGeoNeighbours(sortedByLongituteStations);

		int nextPrevNeightboursCount = addNextPrevNeighbours(vertices,
				stationsById);
		int walkingNeighboursCount = addWalkingNeighbours(vertices,
				stationsById);

		Log.d("RouteSearch", "Next/Prev neighbours count: "
				+ nextPrevNeightboursCount);
		Log.d("RouteSearch", "Geo neighbours count: "
				+ geoNeighboursCount);
		Log.d("RouteSearch", "Walking neighbours count: "
				+ walkingNeighboursCount);
		Log.d("RouteSearch", "Graph vertex count: " + vertices.size()
				+ " edge count: "
				+ (geoNeighboursCount + nextPrevNeightboursCount + walkingNeighboursCount));

		Stopwatch.stop("addNeighbours");
	}

	/**
	 * Polls vertices in longitude order and collects runs of vertices whose coordinates match the
	 * vertex polled just before. Each run of two or more is linked both ways, so a run of 3 adds
	 * 3*2 = 6 directed edges, and a lone vertex adds none.
	 */
	private int addGeoNeighbours(
			PriorityQueue<StationVertex> sortedByLongituteStations) {
		Stopwatch.start("addGeoNeighbours");
		int count = 0;

		List<StationVertex> sameLocationStations = new LinkedList<StationVertex>();
		StationVertex prev = null;
		while (!sortedByLongituteStations.isEmpty()) {
			StationVertex next = sortedByLongituteStations.poll();

			if (prev == null) {
				sameLocationStations.add(next);
				prev = next;
				continue;
			} else if (prev.isSameLocation(next)) {
				sameLocationStations.add(next);
			} else if (sameLocationStations.size() > 1) {
				count += sameLocationStations.size()
						* (sameLocationStations.size() - 1);
				for (StationVertex s : sameLocationStations) {
					linkAll(s, sameLocationStations);
				}
				sameLocationStations.clear();
				sameLocationStations.add(next);
			} else {
				sameLocationStations.clear();
				sameLocationStations.add(next);
			}
			prev = next;
		}
		// link the last group as well
		if (sameLocationStations.size() > 1) {
			count += sameLocationStations.size()
					* (sameLocationStations.size() - 1);
			for (StationVertex s : sameLocationStations) {
				linkAll(s, sameLocationStations);
			}
		}
		Stopwatch.stop("addGeoNeighbours");
		return count;
	}

	/**
	 * Each station links only to its own previous and next stations; the edge back comes from the
	 * neighbour's own record. Ids that have no vertex are skipped.
	 */
	private int addNextPrevNeighbours(
			Hashtable<Long, StationVertex> verticesById,
			Hashtable<Long, Station> dbStations) {
		Stopwatch.start("addNextPrevNeighbours");
		int count = 0;
		for (Station station : dbStations.values()) {
			StationVertex stationVertex = verticesById.get(station.getId());
			if (stationVertex == null) {
				continue;
			}
			if (station.getPreviousId() != null) {

				StationVertex neighbour = verticesById.get(station
						.getPreviousId());
				if (neighbour != null) {
					link(stationVertex, neighbour);
					++count;
				}
			}
			if (station.getNextId() != null) {
				StationVertex neighbour = verticesById.get(station.getNextId());
				if (neighbour != null) {
					link(stationVertex, neighbour);
					++count;
				}
			}
		}
		Stopwatch.stop("addNextPrevNeighbours");
		return count;
	}

	/**
	 * For each transfer record, links every station whose transfer id matches the record's station
	 * id to the vertex of the record's transfer id. Self-links and targets with rank 0 are
	 * skipped. All stations are scanned once per record.
	 */
	private int addWalkingNeighbours(
			Hashtable<Long, StationVertex> verticesById,
			Hashtable<Long, Station> dbStations) {
		Stopwatch.start("addWalkingNeighbours");
		int count = 0;
		DaoSession daoSession = ((DaoSession) stationManager.getDao()
				.getSession());
		List<StationTransfer> stationTransfers = daoSession.getStationTransferDao().findAll();

		for (StationTransfer stationTransfer : stationTransfers) {
			for (Station station : dbStations.values()) {
				if (stationTransfer.getStationId() == station.getTransferId()) {
					StationVertex transferVertex = verticesById.get(stationTransfer
							.getTransferId());
					StationVertex stationVertex = verticesById.get(station
							.getId());
					if (transferVertex != null
							&& stationVertex != null
							&& stationVertex.stationId != transferVertex.stationId
							&& transferVertex.rank!=0) {
						link(stationVertex, transferVertex);
						++count;
					}
				}
			}
		}

		Stopwatch.stop("addWalkingNeighbours");
		return count;
	}

	/**
	 * Adds one-way edges to every list member except the one with the vertex's own id.
	 */
	private void linkAll(StationVertex stationVertex,
			List<StationVertex> links) {
		for (StationVertex s : links) {
			if (s.stationId != stationVertex.stationId) {
				stationVertex.neighbours.add(s);
			}
		}
	}

	/**
	 * Adds a one-way edge from s1 to s2; a reverse edge needs its own call.
	 */
	private void link(StationVertex s1, StationVertex s2) {
		s1.neighbours.add(s2);
	}

}
