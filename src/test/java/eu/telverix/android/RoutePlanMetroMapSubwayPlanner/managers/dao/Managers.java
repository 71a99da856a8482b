/*
 * For each of the twelve listed classes, reads the static field named instance, closes the
 * database behind its DAO session when that value is an EntityManager, then sets every static
 * non-final field of the class to null. A class without a field named instance makes
 * getDeclaredField throw NoSuchFieldException, which reset passes on to the test.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.RouteLocationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;

/**
 * Test helper: closes and forgets the managers' single instances (and the queries they keep in static
 * fields), so that each test opens its own new database.
 */
public class Managers {

	public static void reset() throws Exception {
		Class<?>[] singletons = { StationManager.class, PlaceManager.class, LineManager.class, CityManager.class,
				FavoriteManager.class, HistoryManager.class, AddressBookmarkManager.class, AddressHistoryManager.class,
				SearchAddressHistoryManager.class, QuizManager.class, SharedPreferenceManager.class,
				RouteLocationManager.class };
		for (Class<?> singleton : singletons) {
			Field instance = singleton.getDeclaredField("instance");
			instance.setAccessible(true);
			// A null instance fails instanceof, so a class whose singleton was never created is
			// only cleared.
			if (instance.get(null) instanceof EntityManager) {
				((EntityManager<?, ?, ?>) instance.get(null)).getDaoSession().getDatabase().close();
			}
			for (Field field : singleton.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				// Static final fields are skipped because Field.set rejects them with
				// IllegalAccessException even after setAccessible(true).
				if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
					field.setAccessible(true);
					field.set(null, null);
				}
			}
		}
	}
}
