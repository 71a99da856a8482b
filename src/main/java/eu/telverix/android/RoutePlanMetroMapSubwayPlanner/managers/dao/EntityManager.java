package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.WhereCondition;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoMaster;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoSession;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the managers: the DAO of one entity in its own session, and a cache of the entities found by id.
 *
 * @param <M> the manager
 * @param <D> the entity's DAO
 * @param <E> the entity
 */
public abstract class EntityManager<M, D extends AbstractDao<E, Long>, E> {

	protected final Logger logger;

	private final DaoSession daoSession;
	private final D dao;
	private final Map<Long, E> cache = new ConcurrentHashMap<Long, E>();

	@SuppressWarnings("unchecked")
	protected EntityManager(Class<M> managerClass, Class<E> entityClass, DaoMaster daoMaster) {
		logger = LoggerFactory.getLogger(managerClass);
		daoSession = daoMaster.newSession();
		dao = (D) daoSession.getDao(entityClass);
	}

	public D getDao() {
		return dao;
	}

	public DaoSession getDaoSession() {
		return daoSession;
	}

	public Map<Long, E> getCache() {
		return cache;
	}

	public List<E> findAll() {
		return dao.loadAll();
	}

	public E findById(long id) {
		return findUnique(id, dao.getPkProperty().eq(id));
	}

	/** The one entity meeting the condition, read from the database; throws DaoException when there is none. */
	protected E findByCondition(long id, WhereCondition condition) {
		return dao.queryBuilder().where(condition).uniqueOrThrow();
	}

	/** As findByCondition, through the cache of the entities already found by id. */
	protected E findUnique(long id, WhereCondition condition) {
		E entity = cache.get(id);
		if (entity == null) {
			entity = findByCondition(id, condition);
			cache.put(id, entity);
		}
		return entity;
	}

	public void insert(E entity) {
		dao.insert(entity);
	}

	public void insertOrReplace(E entity) {
		dao.insertOrReplace(entity);
	}

	public void update(E entity) {
		dao.update(entity);
	}

	public void delete(E entity) {
		dao.delete(entity);
	}
}
