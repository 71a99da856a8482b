package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.TypedArray;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.Managers;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.robolectric.Robolectric;

/**
 * Test helper: starts RoutePlan as the launcher does, on a new database, and waits for what the app
 * does in the background.
 */
public class AppRunner {

	/** Starts the app and waits until its splash screen has closed over the loaded map. */
	public static RoutePlan start() throws Exception {
		Managers.reset();
		final RoutePlan activity = Robolectric.buildActivity(RoutePlan.class).setup().get();
		// the app's background tasks run one after the other: this one ends once the map's data is loaded
		final FutureTask<Boolean> loaded = new FutureTask<Boolean>(new Callable<Boolean>() {
			public Boolean call() {
				return true;
			}
		});
		AsyncTask.SERIAL_EXECUTOR.execute(loaded);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return loaded.isDone()
						&& activity.getSupportFragmentManager().findFragmentByTag("RoutePlan.SPLASH_SCREEN") == null;
			}
		});
		return activity;
	}

	public static MapSearchFragment map(RoutePlan activity) {
		return (MapSearchFragment) fragment(activity, "RoutePlan.MAP_TAG_OSM");
	}

	public static Fragment fragment(RoutePlan activity, String tag) {
		idle();
		return activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/** Runs what the main thread has to do, and lets background tasks post their results. */
	public static void idle() {
		for (int i = 0; i < 3; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main thread until the condition holds (10 seconds at most). */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (!condition.call()) {
			throw new AssertionError("the app did not get there in time");
		}
	}

	/** The device finds itself at that position now. */
	public static void simulatePosition(RoutePlan activity, double latitude, double longitude) {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(latitude);
		here.setLongitude(longitude);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
	}

	/** Chooses the drawer's option of that title, as the user taps it. */
	public static void chooseOption(RoutePlan activity, int title) {
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		TypedArray options = activity.getResources().obtainTypedArray(R.array.navigation_drawer_options);
		for (int i = 0; i < options.length(); i++) {
			if (options.getResourceId(i, 0) == title) {
				drawer.performItemClick(null, i, i);
			}
		}
		options.recycle();
		idle();
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
