package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import de.greenrobot.dao.query.Query;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmarkDao;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmarkDao.Properties;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoMaster;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.History;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.FavoriteVO;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;

import java.util.Date;
import java.util.List;

import org.osmdroid.util.GeoPoint;

public class AddressBookmarkManager extends
        EntityManager<AddressBookmarkManager, AddressBookmarkDao, AddressBookmark> {
    private static AddressBookmarkManager instance = null;
    private static StationManager stationManager = null;
    private static HistoryManager historyManager = null;
    private static AddressHistoryManager addressHistoryManager = null;
    private Query<AddressBookmark> allBookmarksQuery = null;
    private Query<AddressBookmark> favoriteQuery = null;
    private Query<AddressBookmark> addressQuery = null;
    private Query<AddressBookmark> nameOrAddressQuery = null;

    AddressBookmarkManager(final DatabaseManager dbm) {
        super(AddressBookmarkManager.class, AddressBookmark.class,
                new DaoMaster(dbm.getReadableDatabase()));
    }

    /**
     * Get the instance.
     * @param context
     * @return
     */
    public static AddressBookmarkManager getInstance(final Context context) {
        if (instance == null) {
            instance = new AddressBookmarkManager(new DatabaseManager(context));
            stationManager = StationManager.getInstance(context);
            historyManager = HistoryManager.getInstance(context);
            addressHistoryManager = AddressHistoryManager.getInstance(context);
        }

        return instance;
    }

    @Override
    public List<AddressBookmark> findAll() {
        if (allBookmarksQuery == null) {
            allBookmarksQuery = getDao().queryBuilder().orderAsc(Properties.Address)
                    .build();
        }

        Query<AddressBookmark> query = allBookmarksQuery.forCurrentThread();
        return query.list();
    }

    @Override
    public void update(AddressBookmark entity) {
        entity.setLast_updated_timestamp(new Date());
        super.update(entity);
        clearStationCache();
    }

    private void clearStationCache() {
        stationManager.getCache().clear();
    }

    /**
     * Queries the database and returns non caching result.
     *
     * @param id
     * @return
     */
    @Override
    public AddressBookmark findById(long id) {
        return findByCondition(id, Properties.Id.eq(id));
    }

    /**
     * Check if address is bookmarked.
     * @param bookmark
     * @return
     */
    public boolean isFavorite(AddressBookmark bookmark) {
        if (favoriteQuery == null) {
            favoriteQuery = getDao().queryBuilder().where(
                    Properties.Id.eq(bookmark.getId())).build();
        }

        boolean inDb = false;

        if (bookmark.getId() != null) {
            Query<AddressBookmark> query = favoriteQuery.forCurrentThread();

            query.setParameter(0, bookmark.getId());

            inDb = query.unique() != null;
        }

        return inDb;
    }

    public void createBookmark(final AddressBookmark bookmark) {
        bookmark.setAddress(uniqueAddress(bookmark.getAddress()));

        Log.d("Route Plan", "adding as bookmark " + bookmark.getNameOrAddress());

        bookmark.setLast_updated_timestamp(new Date());

        // inserts into database and sets primary key in object, if successful
        insertOrReplace(bookmark);

        // since we are adding a new item, empty the station/stops cache
        clearStationCache();
    }

    public void deleteBookmark(final AddressBookmark bookmark) {
        Log.d("Route Plan", "removing as bookmark " + bookmark.getNameOrAddress());

        delete(bookmark);

        // since we are removing an item, empty the station/stops cache
        clearStationCache();
    }

    public void deleteAll() {
        List<AddressBookmark> bookmarks = findAll();

        for(AddressBookmark bookmark : bookmarks){
            delete(bookmark);
        }
    }

    /**
     * Delete the AddressBookmark that is selected and also
     * delete any entries in the history table that refer to
     * the same name/address.
     *
     * @param entity
     */
    @Override
    public void delete(AddressBookmark entity) {
        deleteRelatedHistory(entity);
        super.delete(entity);
        // since we deleted an item, empty the bookmark cache
        getCache().clear();
        clearStationCache();
    }

    public void deleteRelatedHistory(final AddressBookmark addressBookmark) {
        List<History> histories = historyManager
                .findByAnyEndpointName(addressBookmark.getNameOrAddress());

        for (History history : histories) {
            Log.d("Route Plan", "Deleting history: "
                        + history.getStart() + " > " + history.getFinish());
            historyManager.delete(history);
        }
    }

    /**
     * Converts AddressBookmark to generic FavoriteVO which includes only display
     * attributes (excludes db logic).
     *
     * @param address
     * @return
     */
    public FavoriteVO toFavoriteVO(final AddressBookmark address) {
        return new FavoriteVO(address.getId(), address.getNameOrAddress(),
                ItineraryPointType.ADDRESS, address.getLast_updated_timestamp(),
                address.getId()
                );

    }

    /**
     * Create address bookmark from a name and point.
     *
     * @param name
     * @param point
     * @return
     */
    public AddressBookmark createBookmarkObject(final String name,
            final GeoPoint point) {
        AddressBookmark favAddr = new AddressBookmark();

        favAddr.setAddress(name);
        favAddr.setLatitude((float) point.getLatitude());
        favAddr.setLongitude((float) point.getLongitude());

        return favAddr;
    }

    /**
     * Creates a name not yet used by any location or address history.
     *
     * @param name
     * @return
     */
    public String createUserLocationName(final String name) {
        int lastIntAppended = 1;
        String uniqueIdentifier = name;

        while (!stationManager.findLocationsByName(uniqueIdentifier).isEmpty()
                || addressHistoryManager.findByNameOrAddress(uniqueIdentifier) != null) {
            ++lastIntAppended;
            uniqueIdentifier = new String(name + " " + lastIntAppended);
        }

        return uniqueIdentifier;
    }

    /**
     * Creates unique non existing address for user generated location.
     *
     * @param address
     * @return
     */
    private String uniqueAddress(String address) {
        String uniqueAddress;
        int lastIntAppended = 1;

        if (TextUtils.isEmpty(address)) {
            uniqueAddress = "";
        } else {
            uniqueAddress = address;

            while (!findByFullAddress(uniqueAddress).isEmpty()) {
                ++lastIntAppended;
                uniqueAddress = address + " " + lastIntAppended;
            }
        }

        return uniqueAddress;
    }

    /**
     * Search by full address.
     *
     * @param address
     * @return
     */
    public List<AddressBookmark> findByFullAddress(final String address) {
        if (addressQuery == null) {
            addressQuery = getDao().queryBuilder().where(
                    Properties.Address.like(address)).build();
        }

        Query<AddressBookmark> query = addressQuery.forCurrentThread();

        query.setParameter(0, address);

        return query.list();
    }

    /**
     * Search by name or address and returns list of matches.
     *
     * @param name
     * @return
     */
    public List<AddressBookmark> findByName(final String name) {
        if (nameOrAddressQuery == null) {
            nameOrAddressQuery = getDao().queryBuilder().whereOr(
                    Properties.Name.like(name), Properties.Address.like(name))
                    .build();
        }

        Query<AddressBookmark> query = nameOrAddressQuery
                .forCurrentThread();

        query.setParameter(0, name);
        query.setParameter(1, name);

        return query.list();
    }
}
