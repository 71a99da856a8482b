/*
 * Reads the network's lines, behind a single instance made on the first getInstance call.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import android.content.Context;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoMaster;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.LineDao;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.MetroType;

import java.util.List;

public class LineManager extends EntityManager<LineManager, LineDao, Line> {

	private static LineManager instance = null;

	private LineManager(DatabaseManager databaseManager) {
		super(LineManager.class, Line.class, new DaoMaster(databaseManager.getReadableDatabase()));
	}

	/**
	 * Later calls ignore their context; the first one opens the database, creating and filling it
	 * if it does not exist yet.
	 */
	public static LineManager getInstance(Context context) {
		if (instance == null) {
			instance = new LineManager(new DatabaseManager(context));
		}
		return instance;
	}

	/** The lines of metro, RER, tram and Orlyval, by id. */
	public List<Line> getAllLinesExceptBus() {
		// Keeps every line whose type code differs from the bus code, sorted by ascending id.
		return getDao().queryBuilder().where(LineDao.Properties.Type.notEq(MetroType.BUS.getCode()))
				.orderAsc(LineDao.Properties.Id).list();
	}
}
