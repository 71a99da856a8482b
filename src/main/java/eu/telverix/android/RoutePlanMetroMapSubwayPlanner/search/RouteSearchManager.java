package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search;

import android.content.Context;

import java.util.Hashtable;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.RouteFinder;
import unnamed.StationVertex;

/**
 * Holds the graph of the network's stations and runs route searches over it, one at a time.
 */
public class RouteSearchManager {

	private static RouteSearchManager instance;

	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private Hashtable<Long, StationVertex> vertices = new Hashtable<Long, StationVertex>();

	public static synchronized RouteSearchManager getInstance() {
		if (instance == null) {
			instance = new RouteSearchManager();
		}
		return instance;
	}

	public Hashtable<Long, StationVertex> getVertices() {
		return vertices;
	}

	public void setVertices(Hashtable<Long, StationVertex> vertices) {
		this.vertices = vertices;
	}

	@SuppressWarnings("unchecked")
	public Future<Route> searchRoute(RouteSearchSettings settings) {
		return executor.submit((Callable<Route>) new RouteFinder(settings));
	}

	/**
	 * Searches again between the points of a route found before, with the route criterion now saved.
	 */
	public Future<Route> searchRoute(Context context, Route route) {
		return searchRoute(new RouteSearchSettings(context, route.getFrom(), route.getTo(), route.getFromKeyword(),
				route.getToKeyword()));
	}
}
