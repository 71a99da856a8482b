/*
 * Records address searches as history rows keyed by address and house number, each stamped with
 * the time it was last used. findAll lists the rows newest first. insertOrReplace either adds a
 * new row or refreshes the timestamp of a matching one, and deleteAll empties both the table and
 * the inherited cache. Queries are built lazily once, stored in fields, and run through per-thread
 * copies.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import android.content.Context;

import com.google.analytics.tracking.android.Log;

import de.greenrobot.dao.query.Query;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoMaster;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.SearchAddressHistory;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.SearchAddressHistoryDao;

import java.util.Date;
import java.util.List;

public class SearchAddressHistoryManager
		extends
		EntityManager<SearchAddressHistoryManager, SearchAddressHistoryDao, SearchAddressHistory> {

	private static SearchAddressHistoryManager instance = null;

	private Query<SearchAddressHistory> allHistoryQuery = null;

	SearchAddressHistoryManager(DatabaseManager databaseManager) {
		super(SearchAddressHistoryManager.class, SearchAddressHistory.class,
				new DaoMaster(databaseManager.getReadableDatabase()));
	}

	/**
	 * Lazily creates one shared instance; the context matters only on the first call.
	 */
	public static SearchAddressHistoryManager getInstance(
			Context applicationContext) {
		if (instance == null) {
			instance = new SearchAddressHistoryManager(new DatabaseManager(
					applicationContext));
		}

		return instance;
	}

	@Override
	public List<SearchAddressHistory> findAll() {
		// Ordering by timestamp descending puts the most recently searched address first.
		if (allHistoryQuery == null) {
			allHistoryQuery = getDao()
					.queryBuilder()
					.orderDesc(SearchAddressHistoryDao.Properties.Timestamp)
					.build();
		}

		return allHistoryQuery.forCurrentThread().list();
	}

	public void deleteAll() {
		getDao().deleteAll();
		// Clearing the inherited cache keeps entities held there from outliving the deleted rows.
		getCache().clear();
	}

	@Override
	public SearchAddressHistory findById(long id) {
		return findByCondition(id, SearchAddressHistoryDao.Properties.Id.eq(id));
	}

	private Query<SearchAddressHistory> byNamesQuery = null;

	public SearchAddressHistory findByNames(String departureAddress,
			String departureAddressNo) {
		// The values bound here serve only the first build. Every call then replaces parameters 0
		// and 1, which follow the order of the two where conditions.
		if (byNamesQuery == null) {
			byNamesQuery = getDao()
					.queryBuilder()
					.where(SearchAddressHistoryDao.Properties.Address
							.eq(departureAddress),
							SearchAddressHistoryDao.Properties.AddressNo
									.eq(departureAddressNo)).build();
		}
		
		Query<SearchAddressHistory> query = byNamesQuery.forCurrentThread();
		query.setParameter(0, departureAddress);
		query.setParameter(1, departureAddressNo);
		com.google.analytics.tracking.android.Log.e("SearchAddressHisMng"+departureAddress);
		
		com.google.analytics.tracking.android.Log.e("SearchAddressHisMng"+departureAddressNo);
		// Returns null when no row matches both values.
		return query.unique();
	}

	public void insertOrReplace(String departureAddress,
			String departureAddressNo) {
		SearchAddressHistory history = findByNames(departureAddress,
				departureAddressNo);
		// A matching row is reused, so each address and number pair is stored once.
		if (history == null) {
			history = new SearchAddressHistory();
			history.setAddress(departureAddress);
			history.setAddressNo(departureAddressNo);
			history.setTimestamp(new Date());

			insert(history);
			com.google.analytics.tracking.android.Log.e("SearchAddressHisMng address inserted");
		} else {
			logger.debug("Retrieved SearchAddressHistory by name = {}. {}",
					history.getId(), history.getAddress() + " , "
							+ history.getAddressNo());
			history.setTimestamp(new Date());
		}

		// Runs in both branches: it saves the refreshed timestamp of an existing row, and it also
		// follows the insert of a new one.
		update(history);
	}
}
