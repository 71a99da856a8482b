/*
 * Reads the six districts through CityManager on the test thread, then again on a single-thread
 * executor, and checks that the first one seen there is "1er - Louvre". Because setUp clears the
 * singletons, getInstance builds a new manager over a freshly opened database.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import static org.junit.Assert.assertEquals;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Neighborhood;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {

	@Before
	public void setUp() throws Exception {
		Managers.reset();
	}

	@Test
	public void districtsAreReadByTheMenuAndByTheMapLoaderThread() throws Exception {
		final CityManager cities = CityManager.getInstance(RuntimeEnvironment.getApplication());
		assertEquals(6, cities.findAll().size());
		// get() blocks until call() has returned on the worker thread. An exception thrown there
		// comes back wrapped in an ExecutionException and fails the test.
		List<Neighborhood> fromLoader = Executors.newSingleThreadExecutor().submit(new Callable<List<Neighborhood>>() {
			public List<Neighborhood> call() {
				return cities.findAll();
			}
		}).get();
		assertEquals("1er - Louvre", fromLoader.get(0).getName());
	}
}
