/*
 * Keeps the favourites table, one row per point type and point id, behind a single lazily made
 * instance. setAsFavorite looks up a point's row before it inserts or deletes, so repeated calls
 * through it add no second row for the same point.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import android.content.Context;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoMaster;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Favorite;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.FavoriteDao;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;

import java.util.List;

/**
 * The user's favourite stations and places, each kept by its type and the id of the point it names.
 */
public class FavoriteManager extends EntityManager<FavoriteManager, FavoriteDao, Favorite> {

	private static FavoriteManager instance = null;

	private FavoriteManager(DatabaseManager databaseManager) {
		super(FavoriteManager.class, Favorite.class, new DaoMaster(databaseManager.getReadableDatabase()));
	}

	/**
	 * The first caller's context opens the database, which creates and fills it on its first
	 * opening; later contexts are ignored.
	 */
	public static FavoriteManager getInstance(Context context) {
		if (instance == null) {
			instance = new FavoriteManager(new DatabaseManager(context));
		}
		return instance;
	}

	public List<Favorite> findAll(ItineraryPointType type) {
		return getDao().queryBuilder().where(FavoriteDao.Properties.Type.eq(type.getCode()))
				.orderAsc(FavoriteDao.Properties.Name).list();
	}

	/**
	 * unique returns null when no row matches and throws when more than one does.
	 */
	public Favorite findByTypeAndPointId(ItineraryPointType type, Long pointId) {
		return getDao().queryBuilder().where(FavoriteDao.Properties.Type.eq(type.getCode()),
				FavoriteDao.Properties.ReferenceId.eq(pointId)).unique();
	}

	/** Adds the point to the favourites, or removes it from them. */
	public void setAsFavorite(ItineraryPointType type, String name, Long pointId, boolean favorite) {
		// Example: favorite true with no row inserts one under the given name; true with a row, or
		// false with none, does nothing, and an existing row keeps its old name.
		Favorite existing = findByTypeAndPointId(type, pointId);
		if (favorite && existing == null) {
			insert(new Favorite(null, type.getCode(), name, pointId));
		} else if (!favorite && existing != null) {
			delete(existing);
		}
	}
}
