/*
 * Holds one search result: the points and keywords searched from and to, the travel time in
 * minutes, and a list of route pieces filled through addPiece. A route with no pieces counts as
 * not reachable, and its first and last stations are then null.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;

/**
 * A route found between the points searched from and to: its pieces in order and its travel time in
 * minutes.
 */
public class Route {

	private final int travelTime;
	private final List<ItineraryPoint> from;
	private final List<ItineraryPoint> to;
	private final String fromKeyword;
	private final String toKeyword;
	private final List<RoutePiece> pieces = new ArrayList<RoutePiece>();

	public Route(int travelTime, List<ItineraryPoint> from, List<ItineraryPoint> to, String fromKeyword, String toKeyword) {
		this.travelTime = travelTime;
		this.from = from;
		this.to = to;
		this.fromKeyword = fromKeyword;
		this.toKeyword = toKeyword;
	}

	/**
	 * The route that starts and ends at one station.
	 */
	public Route(Station station) {
		// Travel time 0, with the station as the only point and as the keyword at both ends.
		this(0, pointsOf(station), pointsOf(station), station.getName(), station.getName());
		// A single piece on the main line of the station's line holds the station, so this route
		// counts as reachable.
		RoutePiece piece = new RoutePiece(station.getLine().getMainLineId());
		piece.addStation(station);
		pieces.add(piece);
	}

	private static List<ItineraryPoint> pointsOf(Station station) {
		return Collections.singletonList(new ItineraryPoint(null, station.getName(), null,
				ItineraryPointType.STATION.getCode(), station.getId(), station.getIntramural()));
	}

	public void addPiece(RoutePiece piece) {
		pieces.add(piece);
	}

	/**
	 * This is the live list, so changes made through it change the route.
	 */
	public List<RoutePiece> getPieces() {
		return pieces;
	}

	public int getTravelTime() {
		return travelTime;
	}

	public boolean isNotReachable() {
		return pieces.isEmpty();
	}

	public List<ItineraryPoint> getFrom() {
		return from;
	}

	public List<ItineraryPoint> getTo() {
		return to;
	}

	public String getFromKeyword() {
		return fromKeyword;
	}

	public String getToKeyword() {
		return toKeyword;
	}

	public Station getFirstStation() {
		return pieces.isEmpty() ? null : pieces.get(0).getFirstStation();
	}

	public Station getLastStation() {
		// The last station of the last piece, in the order the pieces were added.
		return pieces.isEmpty() ? null : pieces.get(pieces.size() - 1).getLastStation();
	}

	@Override
	public String toString() {
		return "Route " + fromKeyword + " > " + toKeyword + " (" + travelTime + " min): " + pieces;
	}
}
