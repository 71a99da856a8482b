package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import java.lang.reflect.Field;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;

/** Test helper: forgets the managers' single instances, so that each test opens its own new database. */
public class Managers {

	public static void reset() throws Exception {
		Class<?>[] singletons = { StationManager.class, PlaceManager.class, LineManager.class, CityManager.class,
				FavoriteManager.class, HistoryManager.class, AddressBookmarkManager.class, AddressHistoryManager.class,
				SearchAddressHistoryManager.class, QuizManager.class, SharedPreferenceManager.class };
		for (Class<?> singleton : singletons) {
			Field instance = singleton.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}
}
