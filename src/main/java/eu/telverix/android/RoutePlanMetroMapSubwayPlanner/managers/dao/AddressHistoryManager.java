/*
 * Stores and queries addresses the user has typed, through greenDAO, and keeps the station cache
 * in step with them. getInstance builds a single instance on its first call and also fetches the
 * StationManager and HistoryManager singletons at that time. update clears the station cache after
 * writing. findByNameOrAddress returns one LIKE match, and deleteAllUnused removes each address
 * that no History row names as its start or end.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import android.content.Context;

import de.greenrobot.dao.query.Query;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressHistory;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressHistoryDao;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressHistoryDao.Properties;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoMaster;

import java.util.Date;
import java.util.List;

public class AddressHistoryManager extends
        EntityManager<AddressHistoryManager, AddressHistoryDao, AddressHistory> {
    private static AddressHistoryManager instance = null;
    /**
     * Set only during the first getInstance call and shared by every caller afterwards.
     */
    private static StationManager stationManager = null;
    private static HistoryManager historyManager = null;
    /**
     * Built once and then reused per thread through forCurrentThread.
     */
    private Query<AddressHistory> allHistoryQuery = null;

    AddressHistoryManager(final DatabaseManager dbm) {
        super(AddressHistoryManager.class, AddressHistory.class,
                new DaoMaster(dbm.getReadableDatabase()));
    }

    /**
     * Get the instance.
     * @param context
     * @return
     */
    public static AddressHistoryManager getInstance(final Context context) {
        // Only the first call's context is used; later calls return the existing instance and
        // ignore their context.
        if (instance == null) {
            instance = new AddressHistoryManager(new DatabaseManager(context));
            stationManager = StationManager.getInstance(context);
            historyManager = HistoryManager.getInstance(context);
        }

        return instance;
    }

    @Override
    public List<AddressHistory> findAll() {
        if (allHistoryQuery == null) {
            allHistoryQuery = getDao().queryBuilder().orderAsc(Properties.Address)
                    .build();
        }

        Query<AddressHistory> query = allHistoryQuery.forCurrentThread();
        return query.list();
    }

    @Override
    public void update(AddressHistory entity) {
        super.update(entity);
        // The station cache can hold points built from address history, so it is emptied to drop
        // stale entries after a change.
        updateItineraryPointsCache();
    }

    public void updateItineraryPointsCache() {
        stationManager.getCache().clear();
    }

    /**
     * Gets AddressHistory by search id.
     *
     * @param id
     * @return
     */
    @Override
    public AddressHistory findById(long id) {
        return findByCondition(id, Properties.Id.eq(id));
    }

    /**
     * Searches by name or full address, using like.
     * @param name
     * @return
     */
    public AddressHistory findByNameOrAddress(String name) {
        // SQL LIKE treats % and _ in name as wildcards, and SQLite compares ASCII letters without
        // regard to case. With several matches, limit(1) without an order returns whichever row
        // the database yields first.
        List<AddressHistory> matches = getDao().queryBuilder().whereOr(
                Properties.Name.like(name), Properties.Address.like(name))
                .limit(1).list();

        // Returns null rather than an empty result when nothing matches.
        return matches != null && !matches.isEmpty() ? matches.get(0) : null;
    }

    /**
     * Adds an AddressHistory entry from a supplied AddressBookmark.
     * @param bookmark
     */
    public void addFromAddressBookmark(final AddressBookmark bookmark) {
        insertNewAddressHistory(bookmark.getName(), bookmark.getAddress(),
                bookmark.getLatitude(), bookmark.getLongitude());
    }

    /**
     * Add AddressHistory to database.
     *
     * @param name
     * @param address
     * @param latitude
     * @param longitude
     */
    public AddressHistory insertNewAddressHistory(String name, String address,
            float latitude, float longitude) {
        AddressHistory history = new AddressHistory();

        history.setName(name);
        history.setAddress(address);
        history.setLatitude(latitude);
        history.setLongitude(longitude);
        // The timestamp is the time of insertion, not a value taken from the bookmark.
        history.setLast_updated_timestamp(new Date());

        insert(history);

        return history;
    }

    public void deleteAll() {
        // Removes every row in one DAO call, whether or not any History row still refers to it.
        getDao().deleteAll();
    }

    /**
    * Goes through all addresses in addressHistory and removes any that are no
    * longer used in the History table.
    *
    */
    public void deleteAllUnused() {
        List<AddressHistory> candidates = findAll();

        for (AddressHistory candidate : candidates) {
            // A candidate stays only while at least one History row names it at either endpoint.
            if (historyManager
                    .findByAnyEndpointName(candidate.getNameOrAddress()).isEmpty()) {
                candidate.delete();
            }
        }
    }
}
