package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.util.Log;

import java.util.Hashtable;

/**
 * Logs how long a named piece of work takes: start starts the clock, stop logs the time spent.
 */
public class Stopwatch {

	private static final Hashtable<String, Long> starts = new Hashtable<String, Long>();

	public static void start(String name) {
		starts.put(name, System.currentTimeMillis());
	}

	public static void stop(String name) {
		Long start = starts.remove(name);
		if (start != null) {
			Log.d("Stopwatch", name + " took " + (System.currentTimeMillis() - start) + " ms");
		}
	}
}
