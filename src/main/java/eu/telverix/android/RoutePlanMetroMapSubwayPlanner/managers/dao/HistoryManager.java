/*
 * Records each searched route as a start name, a finish name and the time it was saved, behind a
 * single lazily made instance. saveHistory inserts a new row on every call, so callers can test a
 * pair with historyExists first.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import android.content.Context;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoMaster;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.History;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.HistoryDao;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.HistoryDao.Properties;

import java.util.Date;
import java.util.List;

/**
 * The routes searched, from one name to another.
 */
public class HistoryManager extends EntityManager<HistoryManager, HistoryDao, History> {

	private static HistoryManager instance = null;

	private HistoryManager(DatabaseManager databaseManager) {
		super(HistoryManager.class, History.class, new DaoMaster(databaseManager.getReadableDatabase()));
	}

	public static HistoryManager getInstance(Context context) {
		if (instance == null) {
			instance = new HistoryManager(new DatabaseManager(context));
		}
		return instance;
	}

	/**
	 * Unlike the base version, this reads the database on every call and never uses or fills the
	 * cache.
	 */
	@Override
	public History findById(long id) {
		return findByCondition(id, Properties.Id.eq(id));
	}

	/** The routes, the latest first. */
	public List<History> getAllRoutes() {
		return getDao().queryBuilder().orderDesc(Properties.Timestamp).list();
	}

	/**
	 * Direction counts: a saved route from A to B does not match B to A.
	 */
	public boolean historyExists(String start, String finish) {
		return getDao().queryBuilder().where(Properties.Start.eq(start), Properties.Finish.eq(finish)).count() > 0;
	}

	public void saveHistory(String start, String finish) {
		insert(new History(null, start, finish, new Date()));
	}

	/** The routes that start or end at the given name. */
	public List<History> findByAnyEndpointName(String name) {
		// The result is unordered, and a route from and to the same name appears once.
		return getDao().queryBuilder().whereOr(Properties.Start.eq(name), Properties.Finish.eq(name)).list();
	}
}
