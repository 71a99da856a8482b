/*
 * Finds a route between two sets of itinerary points over the station graph held by
 * RouteSearchManager. Both sides are first resolved to vertices, and a shared station gives a
 * one-station Route. Otherwise a cost-ordered search runs from all start vertices at once, and
 * createRoute follows the previous links back from the best target, cutting the chain into
 * RoutePieces by line. Search state lives on the shared vertices and is reset by prepareVertices,
 * so only one search may use them at a time.
 */
package unnamed;

import android.util.Log;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.Stopwatch;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.Route;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RoutePiece;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RouteSearchManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RouteSearchSettings;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RouteSearchSettings.MinimizeMethod;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.MetroType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.Callable;

public class RouteFinder implements Callable {

    /**
     * Time for one hop between stations on the same line, by transport mode; segmentTime takes the
     * value for the departing vertex's mode.
     */
    private int  metroTime;
    private int  rerTime;
    private int  tramTime;
    private int  orlyvalTime;
    /**
     * Time for a hop that changes line id; segmentTime uses the tram value if either end is tram,
     * else the RER value if either end is RER, else this one.
     */
    private int  transferTime;
    private int  rerTransferTime;
    private int  tramTransferTime;

    private RouteSearchSettings settings = null;
    private StationManager       stationManager  = null;

    /**
     * Holds the start vertices of a search; edgeCost and segmentTime give 0 for any hop into one
     * of them.
     */
    private Set<StationVertex>   visitedVertexes = new HashSet<StationVertex>();

    public Object call() {
        return findRoute();
    }

    /**
     * Resolves the station manager and all seven times once from the settings' context, so the
     * search itself does no resource lookups.
     */
    public RouteFinder(RouteSearchSettings settings) {
        super();
        this.settings = settings;
        stationManager = StationManager.getInstance(settings.getContext());
        // travel and transfer times come from integer resources
        metroTime = settings.getContext().getResources()
                .getInteger(R.integer.TIME_TO_NEXT_METRO_STATION);
        rerTime = settings.getContext().getResources()
                .getInteger(R.integer.TIME_TO_NEXT_RER_STATION);
        tramTime = settings.getContext().getResources()
                .getInteger(R.integer.TIME_TO_NEXT_TRAM_STATION);
        orlyvalTime = settings.getContext().getResources()
                .getInteger(R.integer.TIME_TO_NEXT_ORV_STATION);
        transferTime = settings.getContext().getResources()
                .getInteger(R.integer.TIME_TO_NEXT_METRO_LINE);
        rerTransferTime = settings.getContext().getResources()
                .getInteger(R.integer.TIME_TO_NEXT_RER_LINE);
        tramTransferTime = settings.getContext().getResources()
                .getInteger(R.integer.TIME_TO_NEXT_TRAM_LINE);
    }

    public Route findRoute() {
        Stopwatch.start("Route searching");
        Route route = searchRoute(settings.getFromPoints(),
                settings.getToPoints(), settings.getFromKeyword(),
                settings.getToKeyword());
        Stopwatch.stop("Route searching");
        return route;
    }

    /**
     * Returns null when either side resolves to no vertex, and a single-station Route when a from
     * vertex and a to vertex share a station id. Otherwise it returns the result of the graph
     * search.
     */
    public Route searchRoute(List<ItineraryPoint> fromStations,
            List<ItineraryPoint> toStations, String fromKeyword, String toKeyword) {
        Route route = null;
        Stopwatch.start("SearchRouteRunnable.searchStationToStation(list, list, String, String)");
        Collection<StationVertex> fromVertexes = findStartVertices(fromStations);

        if (fromVertexes.size() == 0) {
            Log.w("RouteSearch", "from vertices: " + fromVertexes.size());
        } else {
            Collection<StationVertex> toVertexes = findStartVertices(toStations);
            if (toVertexes.size() == 0) {
                Log.w("RouteSearch", "to vertices: " + toVertexes.size());
            } else {
                StationVertex commonVertx = findCommonVertex(fromVertexes,
                        toVertexes);
                // For example, the same station chosen as start and destination gives a Route
                // built from that station alone, without any graph search.
                if (commonVertx != null) {
                    route = new Route(stationManager.findById(commonVertx.stationId));
                } else {
                    Stopwatch.stop("SearchRouteRunnable.searchStationToStation(list, list, String, String)");
                    route = searchVertexToVertex(fromVertexes, toVertexes);
                }
            }
        }
        return route;
    }

    /**
     * Seeds every from vertex at cost 0, then repeatedly polls the cheapest front and relaxes its
     * unvisited neighbours, linking each back through previous. A reached destination becomes the
     * target when none exists yet or it is cheaper than the current one.
     */
    private Route searchVertexToVertex(Collection<StationVertex> fromVertexes,
            Collection<StationVertex> toVertexes) {
        // Relaxation only lowers a vertex's cost, so reset must leave every cost above any
        // reachable total before seeding.
        prepareVertices();
        Stopwatch.start("SearchRouteRunnable.searchFromVertexToVertex(vertices, vertices)");
        Log.d("RouteSearch", "Searching route from " + fromVertexes.size()
                + "vertices to " + toVertexes.size() + " vertices");
        StationVertex target = null;
        PriorityQueue<StationVertex> fronts = new PriorityQueue<StationVertex>(
                RouteSearchManager.getInstance().getVertices().size(), new CostComparator(this));
        for (StationVertex vertex : fromVertexes) {

            // Marking the starts in visitedVertexes makes any later hop back into them cost
            // nothing.
            vertex.cost = 0;
            visitedVertexes.add(vertex);
            fronts.offer(vertex);
        }
        Hashtable<Long, StationVertex> checkMap = new Hashtable<Long, StationVertex>();
        for (StationVertex vertex : toVertexes) {
            checkMap.put(vertex.stationId, vertex);
        }
        
        while (!fronts.isEmpty()) {
            StationVertex currentFront = fronts.poll();
            currentFront.visited = true;
            // Fronts leave the queue in comparator order, so the search stops once the polled
            // front costs more than the target.
            if ((target != null) && (currentFront.cost > target.cost)) {
                break;
            }
            for (StationVertex neighbour : currentFront.neighbours) {
                if (neighbour.visited) {
                    continue;
                }
                int transferCost = 0;
                // This local shadows the transferTime field; segmentTime still reads the field.
                int transferTime = 0;
                // The path pp, p, front, neighbour is checked for a switch from p to front between
                // line ids of one main line, framed by hops on each line. Unless isSameDirection
                // holds, the switch's cost and time are subtracted. For example, ranks 3, 4 then
                // 4, 5 give signs -1 and +1, which differ, so the switch is refunded.
                if (currentFront.previous != null
                        && currentFront.previous.previous != null) {
                    if (isReversedSegment(currentFront.previous.previous,
                            currentFront.previous, currentFront, neighbour)
                            && !isSameDirection(currentFront.previous.previous,
                                    currentFront.previous, currentFront,
                                    neighbour)) {
                        transferCost = 0 - edgeCost(currentFront.previous,
                                currentFront);
                        transferTime = 0 - segmentTime(currentFront.previous,
                                currentFront);
                    }
                }
                // The hop cost minus a refund can fall below zero; outside DURATION mode, for
                // example, the refunded switch carries the 1000000 line-change charge.
                int currentCost = edgeCost(currentFront, neighbour)
                        + transferCost;

                // Skips neighbours that would already cost more than the best target through this
                // front.
                if ((target != null)
                        && (currentFront.cost + currentCost > target.cost)) {
                    continue;
                }
                if (neighbour.cost > (currentFront.cost + currentCost)) {
                    // Removing and offering again makes the PriorityQueue place the neighbour by
                    // its new cost, since it does not reorder an element changed in place.
                    fronts.remove(neighbour);
                    if (!((neighbour.cost == (currentFront.cost + currentCost))
                            && (neighbour.previous != null) && (currentFront.lineId > neighbour.previous.lineId))) 
                    {
                        neighbour.cost = currentFront.cost + currentCost;
                        // travelTime is summed apart from cost from hop times plus the local
                        // refund, so the 1000000 line-change charge never enters the Route's time.
                        neighbour.travelTime = currentFront.travelTime
                                + transferTime
                                + segmentTime(currentFront, neighbour);
                        neighbour.previous = currentFront;
                    }
                    fronts.offer(neighbour);
                }
                // The condition reduces to target == null || target.cost > neighbour.cost, for a
                // neighbour whose station is a destination.
                if (checkMap.containsKey(neighbour.stationId)
                        && !((target != null) && ((target == null) || (target.cost <= neighbour.cost)))) 
                {
                    target = neighbour;
                }

            }
        }
        Stopwatch.stop("SearchRouteRunnable.searchFromVertexToVertex(vertices, vertices)");
        return target == null ? null : createRoute(target);
    }

    /**
     * Rebuilds the path as Station lists inside RoutePieces, and a new piece starts when the main
     * line changes. A change of line id inside one main line is judged with isSameDirection:
     * either it is a continuation that opens a new piece, or it is a turn back whose station is
     * left out. A move to another station puts a two-station piece between the previous and
     * current stations. Pieces flagged as walking that lack a direction get one at the end.
     */
    private Route createRoute(StationVertex last) {
        Stopwatch.start("SearchRouteRunnable.createRoute");
        Route path = new Route(last.travelTime, settings.getFromPoints(), settings.getToPoints(),
                settings.getFromKeyword(), settings.getToKeyword());
        StationVertex lastStationVertex = last;
        LinkedList<Long> ids = new LinkedList<Long>();
        LinkedList<StationVertex> vertexes = new LinkedList<StationVertex>();
        for (; lastStationVertex != null; lastStationVertex = lastStationVertex.previous) {
            ids.add(0, lastStationVertex.stationId);
            vertexes.add(0, lastStationVertex);
        }

        ArrayList<Station> stations = new ArrayList<Station>(ids.size());
        List<Station> foundStations = stationManager
                .findAll(ids);
        // Matching each id against the result of findAll puts stations in path order; stations
        // must line up index for index with vertexes, which needs a station for every id.
        for (Long stationId : ids) {
            for (Station foundStation : foundStations) {
                if (foundStation.getId().equals(stationId)) {
                    stations.add(foundStation);
                    break;
                }
            }
        }
        StationVertex previousStationVertex = null;
        long lastMainLineId = -1;
        boolean newLine = false;
        boolean back = false;
        Station previousStation = null;
        RoutePiece routePiece = null;

        for (int i = 0; i < vertexes.size(); ++i) {
            newLine = false;
            back = false;
            StationVertex station = vertexes.get(i);
            Station currentStation = stations.get(i);

            if (previousStation != null
                    && previousStationVertex != null
                    && previousStationVertex.lineId != station.lineId
                    && previousStationVertex.mainLineId == station.mainLineId) {
                StationVertex beforeprevious = null;
                // Either neighbour may be missing at the ends of the path; isSameDirection returns
                // false for null, which makes the change a turn back.
                if (i - 2 >= 0) {
                    beforeprevious = vertexes.get(i - 2);
                }
                StationVertex next = null;
                if (i < vertexes.size() - 1) {
                    next = vertexes.get(i + 1);
                }
                newLine = isSameDirection(beforeprevious, previousStationVertex,
                        station, next);
                back = !newLine;
                lastMainLineId = station.mainLineId;
            } else if (station.mainLineId != lastMainLineId) {
                newLine = true;
            }

            if (newLine) {

                if (routePiece != null) {
                    path.addPiece(routePiece);
                }
                // isStationChange is true for a move to another main line and line, either at a
                // different spot or under a different name.
                if (previousStationVertex != null
                        && isStationChange(previousStationVertex, station)) {
                    // A one-station piece takes the current station as its second; a new piece
                    // then starts at the current station unless this is the last vertex.
                    if (routePiece != null && routePiece.getStationsCount() == 1) {
                        routePiece.addStation(currentStation);
                        if (i == vertexes.size() - 1) {
                            routePiece = null;
                        } else {
                            routePiece = new RoutePiece(
                                    station.mainLineId);
                            routePiece.addStation(currentStation);
                        }
                    } else if (routePiece != null
                            && routePiece.getStationsCount() > 1) {                        
                        // After a longer piece, a two-station piece from the previous to the
                        // current station is added under the previous main line; a new piece then
                        // starts here but is dropped at the last vertex.
                        RoutePiece walkingPiece = new RoutePiece(
                                previousStationVertex.mainLineId);
                        walkingPiece.addStation(previousStation);
                        walkingPiece.addStation(currentStation);
                        path.addPiece(walkingPiece);
                        routePiece = new RoutePiece(station.mainLineId);
                        routePiece.addStation(currentStation);
                        if (i == vertexes.size() - 1) {
                            routePiece = null;
                        }
                    }
                } else 
                {
                    routePiece = new RoutePiece(station.mainLineId);
                    routePiece.addStation(currentStation);
                }

                lastMainLineId = station.mainLineId;
            } else 
            {
                if (routePiece == null) {
                    routePiece = new RoutePiece(station.mainLineId);
                }
 
                // The direction is set once per piece from the rank change. A rising rank, such as
                // previous 3 and current 4 giving a delta of -1, picks the sub-direction end id;
                // any other change, zero included, picks the start id.
                if (routePiece.getDirectionName() == null || routePiece.getDirectionName().equals("")) { 
                    float rankDelta = previousStationVertex.rank - station.rank; 
                    float sign = Math.signum(rankDelta); 
                    long directionId; 
                    if (sign < 0) { 
                        directionId = currentStation.getLine().getSubDirectionEndId(); 
                    } else { 
                        directionId = currentStation.getLine().getSubDirectionStartId(); 
                    } 
                    StationVertex directionStation = RouteSearchManager.getInstance().getVertices().get(directionId); 
                    // If the id has no vertex, the direction stays empty and is tried again at the
                    // next vertex of the piece.
                    if (directionStation != null) { 
                        routePiece.setDirectionName(directionStation.stationName); 
                    } 
                }
              
                
                if (!back) {
                    routePiece.addStation(currentStation);
                }
            }

            // Both trackers move on even for a turned-back vertex, so the next comparison is made
            // against it.
            previousStation = currentStation;

            previousStationVertex = station;
           
        }
        
        if (routePiece != null && routePiece.getStationsCount() >= 1) {
            path.addPiece(routePiece);
        }
        Log.d("RouteSearch", path.toString());
        // Pieces flagged as walking with no direction are named after their last station when they
        // hold two. Otherwise they take the next piece's first station, or their own first station
        // when they are the last piece.
        for (int i = 0; i < path.getPieces().size(); i++) {
            RoutePiece actual = path.getPieces().get(i);
            if (actual.isWalkingPiece() && actual.getDirectionName() == null) {

                RoutePiece next = null;
                if (i < path.getPieces().size() - 1) {
                    next = path.getPieces().get(i + 1);
                } else {
                    next = actual;
                }
                actual.setDirectionName(actual.getStationsCount() == 2 ?
                        actual.getLastStation().getName() : next.getFirstStation()
                        .getName());
            }

        }
        Stopwatch.stop("SearchRouteRunnable.createRoute");
        return path;
    }

    private void prepareVertices() {
        Log.d("RouteSearch", "Preparing vertices. count: "
                + RouteSearchManager.getInstance().getVertices().size());
        Stopwatch.start("SearchRouteRunnable.prepareVertices");
        for (StationVertex vertex : RouteSearchManager.getInstance().getVertices().values()) {
            vertex.reset();
        }
        Stopwatch.stop("SearchRouteRunnable.prepareVertices");
    }

    /**
     * Turns itinerary points into vertices. Each found station that has a vertex adds that vertex,
     * plus any neighbour with another station id at the same location and the same name ignoring
     * case, so all such twins can serve as endpoints. A null result from the manager gives an
     * empty collection.
     */
    private Collection<StationVertex> findStartVertices(
            List<ItineraryPoint> searchedPoints) {
        Collection<StationVertex> startVertices = new LinkedList<StationVertex>();
        List<Station> foundStations = stationManager
                .findStationsByItineraryPoints(searchedPoints);
        if (foundStations != null) {

            for (Station foundStation : foundStations) {
                Log.d("RouteSearch",
                        "Search found station: " + foundStation);
                StationVertex foundVertex = RouteSearchManager.getInstance().getVertices()
                        .get(foundStation.getId());

                if (foundVertex != null) {
                    for (StationVertex stationNeighbour : foundVertex.neighbours) {
                        if (stationNeighbour.stationId != foundVertex.stationId
                                && stationNeighbour
                                        .isSameLocation(foundVertex)
                                && stationNeighbour.stationName
                                        .equalsIgnoreCase(foundVertex.stationName)) {
                            startVertices.add(stationNeighbour);
                        }
                    }
                    startVertices.add(foundVertex);
                }
            }
        } else {
            Log.w("RouteSearch", "Destination stations didn't found");
        }
        return startVertices;
    }

    /**
     * Outside DURATION mode, each change of line id adds 1000000 to the segment time, so fewer
     * changes beat any time saving below that. For example, 2 changes and 40 units cost 2000040,
     * less than 3 changes and 10 units at 3000010.
     */
    private int edgeCost(StationVertex from, StationVertex to) {
        int cost = 0;
        if (!visitedVertexes.contains(to)) {
            if (settings.getMinimizeMethod() == MinimizeMethod.DURATION) {
                cost = segmentTime(from, to);
            } else {
                int price = segmentTime(from, to);
                if (!sameLine(from, to)) {
                    price = price + 1000000;
                }
                cost = price;
            }
        }
        return cost;
    }

    /**
     * For a line change, the transfer time is chosen with tram checked before RER. On one line, it
     * is the departing vertex's per-mode time, and 0 for any other mode or for a hop into a start
     * vertex.
     */
    private int segmentTime(StationVertex from, StationVertex to) {
        int time = 0;
        if (!visitedVertexes.contains(to)) {
            if (from.lineId != to.lineId) {
                time = transferTime;
                if (MetroType.TRAM == from.transportType
                        || MetroType.TRAM == to.transportType) {
                    time = tramTransferTime;
                } else if (MetroType.RER == from.transportType
                        || MetroType.RER == to.transportType) {
                    time = rerTransferTime;
                }
            } else {
                if (MetroType.METRO == from.transportType) {
                    time = metroTime;
                } else if (MetroType.RER == from.transportType) {
                    time = rerTime;
                } else if (MetroType.TRAM == from.transportType) {
                    time = tramTime;
                } else if (MetroType.ORLYVAL == from.transportType) {
                    time = orlyvalTime;
                }

            }
        }
        return time;
    }

    /**
     * Returns the first from vertex whose station id appears among the to vertices, or null, using
     * a nested scan.
     */
    private StationVertex findCommonVertex(Collection<StationVertex> fromV,
            Collection<StationVertex> toV) {
        for (StationVertex fromVertx : fromV) {
            for (StationVertex toVertx : toV) {
                if (fromVertx.stationId == toVertx.stationId) {
                    return fromVertx;
                }
            }
        }
        return null;
    }

    /**
     * Requires a different main line and line, plus either a different location or the same
     * location under a different name; lines meeting at one spot under one name count as no
     * change.
     */
    private boolean isStationChange(StationVertex currentStation,
            StationVertex nextStastion) {
        return !sameMainLine(currentStation, nextStastion)
                && !sameLine(currentStation, nextStastion)
                && (!currentStation.isSameLocation(nextStastion) || (currentStation
                        .isSameLocation(nextStastion) && !currentStation.stationName
                        .equalsIgnoreCase(nextStastion.stationName)));
    }

    /**
     * s1 to s2 and s3 to s4 each stay on one line and main line, while s2 to s3 changes line id
     * inside the same main line, so the argument order matters.
     */
    private boolean isReversedSegment(StationVertex s1, StationVertex s2,
            StationVertex s3, StationVertex s4) {
        return sameLine(s1, s2)
                && sameMainLine(s1, s2)
                && sameLine(s3, s4)
                && sameMainLine(s3, s4)
                && (!sameLine(s3, s2) && sameMainLine(s3, s2));
    }

    /**
     * Returns false if any vertex is null. Otherwise isReversedSegment must hold, and s1 minus s2
     * and s4 minus s3 must share a rank sign; for example, ranks 5, 4, 6, 7 give signum 1 for
     * both.
     */
    private boolean isSameDirection(StationVertex s1, StationVertex s2,
            StationVertex s3, StationVertex s4) {
        return ((s1 == null) || (s2 == null) || (s3 == null) || (s4 == null)) ? false
                : isReversedSegment(s1, s2, s3, s4)
                        && (Math.signum(s1.rank - s2.rank) == Math
                                .signum(s4.rank - s3.rank));
    }

    private boolean sameLine(StationVertex s1, StationVertex s2) {
        return s1.lineId == s2.lineId;
    }

    private boolean sameMainLine(StationVertex s1, StationVertex s2) {
        return s1.mainLineId == s2.mainLineId;
    }

}
