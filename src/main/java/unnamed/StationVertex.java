/*
 * Graph node for route search: it holds a station's id, name, line and coordinates, which are set
 * once, plus per-search state (cost, travelTime, previous, visited) that reset restores to its
 * initial values before another search.
 */
package unnamed;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.MetroType;

import java.util.SortedSet;
import java.util.TreeSet;

public class StationVertex implements Comparable<StationVertex> {

    public long         stationId;
    /**
     * Integer.MAX_VALUE marks a vertex that is not yet reached; reset restores it.
     */
    public int          cost        = Integer.MAX_VALUE;
    public int          travelTime  = 0;
    public String       stationName;

    public int          rank;

    public StationVertex   previous    = null;
    public boolean      visited     = false;
    public long         lineId;
    public long         mainLineId;
    MetroType            transportType;
    float               longitude;
    float               latitude;

    /**
     * Kept sorted by station id through compareTo, so adding the same station twice leaves one
     * entry, and iteration follows id order.
     */
    SortedSet<StationVertex> neighbours = new TreeSet<StationVertex>();

    public int compareTo(StationVertex another) {
        return compareId(another);
    }

    public boolean isSameLocation(StationVertex station) {
        return (longitude == station.longitude && latitude == station.latitude);
    }

    public void reset() {
        previous = null;
        cost = Integer.MAX_VALUE;
        travelTime = 0;
        visited = false;
    }

    public String toString() {
        return "id: " + stationId + " name: " + stationName + " mainLineId: "
                + mainLineId + " price: " + cost;
    }

    public int compareId(StationVertex another) {
        return (int) (stationId - another.stationId);
    }
}
