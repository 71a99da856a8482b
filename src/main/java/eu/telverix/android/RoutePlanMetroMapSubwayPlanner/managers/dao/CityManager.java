/*
 * Gives single-instance access to the neighborhood table through greenDAO. getInstance creates the
 * manager on its first call. findAll reuses one lazily built query, and findById passes an id
 * condition to the inherited findByCondition.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import android.content.Context;

import de.greenrobot.dao.query.Query;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoMaster;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Neighborhood;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.NeighborhoodDao;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.NeighborhoodDao.Properties;

import java.util.List;

public class CityManager
        extends
        EntityManager<CityManager, NeighborhoodDao, Neighborhood> {
    private static CityManager instance = null;
    private Query<Neighborhood> allNeighborhoodsQuery = null;

    /**
     * Private, so getInstance is the only way to obtain a manager.
     */
    private CityManager(DatabaseManager dbm) {
        super(CityManager.class, Neighborhood.class, new DaoMaster(
                dbm.getReadableDatabase()));
    }

    public static CityManager getInstance(Context context) {
        if (instance == null) {
            instance = new CityManager(new DatabaseManager(context));
        }

        return instance;
    }

    @Override
    public List<Neighborhood> findAll() {
        // The query has no conditions and no ordering, so rows come back in whatever order the
        // database returns them.
        if (allNeighborhoodsQuery == null) {
            allNeighborhoodsQuery = getDao().queryBuilder().build();
        }

        return allNeighborhoodsQuery.forCurrentThread().list();
    }

    /**
     * Queries the database and returns non caching result.
     *
     * @param id
     * @return
     */
    @Override
    public Neighborhood findById(long id) {
        return findByCondition(id, Properties.Id.eq(id));
    }

}
