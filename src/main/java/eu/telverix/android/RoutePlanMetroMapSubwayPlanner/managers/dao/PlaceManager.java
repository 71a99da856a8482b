/*
 * Finds places of interest by id through the base class's cache and links them to stations and
 * favourites. getInstance also puts the station and favourite managers into static fields, so it
 * must run before isFavorite or findClosestMetrosById. The walking limit in metres comes from an
 * integer resource read once.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import android.content.Context;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoMaster;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Place;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.PlaceDao;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;

/**
 * The places of interest shown on the map and found by name.
 */
public class PlaceManager extends EntityManager<PlaceManager, PlaceDao, Place> {

	private static PlaceManager instance = null;
	private static StationManager stationManager = null;
	private static FavoriteManager favoriteManager = null;

	/**
	 * Distance in metres from a place within which a station counts as close.
	 */
	private final int maxStationDistance;

	private PlaceManager(DatabaseManager databaseManager, Context context) {
		super(PlaceManager.class, Place.class, new DaoMaster(databaseManager.getReadableDatabase()));
		maxStationDistance = context.getResources().getInteger(R.integer.MAX_STATION_TO_POINT_DISTANCE_IN_METERS);
	}

	public static PlaceManager getInstance(Context context) {
		if (instance == null) {
			instance = new PlaceManager(new DatabaseManager(context), context);
			favoriteManager = FavoriteManager.getInstance(context);
			stationManager = StationManager.getInstance(context);
		}
		return instance;
	}

	@Override
	public Place findById(long id) {
		return findUnique(id, PlaceDao.Properties.Id.eq(id));
	}

	public boolean isFavorite(Long placeId) {
		return favoriteManager.findByTypeAndPointId(ItineraryPointType.PLACE, placeId) != null;
	}

	/** The stations within walking distance of the place, else the closest one. */
	public List<Station> findClosestMetrosById(long placeId) {
		// Cached by id after the first read; an unknown id throws DaoException from the base
		// class.
		Place place = findById(placeId);
		GeoPoint point = new GeoPoint(place.getLatitude(), place.getLongitude());
		List<Station> result = new ArrayList<Station>();
		// Scans every station, loaded again on each call; the stations kept stay in findAll's
		// order.
		for (Station station : stationManager.findAll()) {
			if (LocationUtil.isWithinDistanceLimit(station.getGeoPoint(), point, maxStationDistance)) {
				result.add(station);
			}
		}
		// This keeps the list from ever being empty, though it may then hold a single distant
		// station.
		if (result.isEmpty()) {
			result.add(stationManager.getClosestStation(point));
		}
		return result;
	}
}
