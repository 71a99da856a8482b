/*
 * Looks up metro stations and itinerary points in the local greenDAO database and turns them into
 * the lists that search, favorites, map display and routing need. Free-text searches normalize the
 * keyword first, query the ItineraryPoint table, and then add or fall back to an in-memory list
 * built from places. Station lookups combine SQL queries with in-memory work such as sorting by
 * distance or merging transfer rows per station. Most queries are built once, cached in fields and
 * then re-run with new parameters through forCurrentThread(). getInstance must run first, because
 * it also fills the static manager references that many methods use.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.ResourceRoutePlanUtils;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressHistory;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoMaster;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Favorite;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPointDao;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Place;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.StationDao;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.StationTransfer;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.StationTransferDao;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.LocationUtil;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.StationBound;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.StationDisplayType;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.vo.Transfer;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.osmdroid.util.GeoPoint;

import unnamed.StationDistanceComparator;

public class StationManager extends EntityManager<StationManager, StationDao, Station> {

  /**
   * Chooses how a normalized keyword is compared with a point's keywords in the in-memory place
   * search; the SQL search in findLocationsByName does not use it.
   */
  public enum MatchType {
    START_WITH, CONTAINS, EQUALS;
  }

  /**
   * Lazily created singleton. The manager fields below are static and are filled only when this
   * instance is first created.
   */
  private static StationManager instance;

  private static PlaceManager placeManager;
  private static AddressBookmarkManager addressBookmarkManager;
  private static AddressHistoryManager addressHistoryManager;
  private static FavoriteManager favoriteManager;
  private static SharedPreferenceManager sharedPreferenceManager;

  /**
   * Cached station query that filters Intramural with a LIKE pattern and orders by name. Both
   * findAll overloads share it.
   */
  private static Query<Station> allStationsQuery;

  /**
   * Queries cached on first use. Each later call keeps the same SQL and replaces only the
   * positional parameters, so the order of the where conditions must match the setParameter
   * indexes used below.
   */
  private Query<ItineraryPoint> matchesQuery;

  private Query<StationTransfer> transferQuery;

  private Query<ItineraryPoint> locationsByNameQuery;
  private Query<ItineraryPoint> itineraryPointsByTypeQuery;

  private Query<Station> transferStationsQuery;

  private Query<ItineraryPoint> locationsByIdQuery;

  private Context context;

  /**
   * Private constructor.
   */
  private StationManager(DatabaseManager dbManager, Context ctx) {
    // Reads go through a readable database handle from a new DatabaseManager.
    super(StationManager.class, Station.class, new DaoMaster(dbManager.getReadableDatabase()));
    this.context = ctx;
  }

  public static StationManager getInstance(Context ctx) {
    // Only the first call creates the instance and fetches the helper managers. Later calls ignore
    // ctx and return the existing instance.
    if (instance == null) {
      instance = new StationManager(new DatabaseManager(ctx), ctx);
      placeManager = PlaceManager.getInstance(ctx);
      addressBookmarkManager = AddressBookmarkManager.getInstance(ctx);
      addressHistoryManager = AddressHistoryManager.getInstance(ctx);
      favoriteManager = FavoriteManager.getInstance(ctx);
      sharedPreferenceManager = SharedPreferenceManager.getInstance(ctx);
    }
    return instance;
  }

  /**
   * In-memory itinerary points built from every Place on first use and then reused. No method here
   * rebuilds this list.
   */
  List<ItineraryPoint> localizedPoints;

  /**
   * Scans the in-memory places and compares each point's normalized keywords with keyword, which
   * is expected to be normalized already. For example, "gar" with CONTAINS matches a place whose
   * keywords are "gare nord", but with EQUALS it does not.
   */
  public List<ItineraryPoint> localizedPoiMatch(String keyword, MatchType match) {
    loadLocalizedPoints();

    List<ItineraryPoint> matches = new ArrayList<ItineraryPoint>();
    for (ItineraryPoint place : localizedPoints) {
      switch (match) {
        case START_WITH:
          if (place.getKeywords().startsWith(keyword)) matches.add(place);
          break;
        case CONTAINS:
          if (place.getKeywords().contains(keyword)) matches.add(place);
          break;
        case EQUALS:
          if (place.getKeywords().equals(keyword)) matches.add(place);
          break;
      }
    }
    return matches;
  }

  /**
   * true maps to START_WITH and false maps to CONTAINS.
   */
  public List<ItineraryPoint> localizedPoiMatch(String keyword, boolean keywordStartsWith) {
    if (keywordStartsWith) {
      return localizedPoiMatch(keyword, MatchType.START_WITH);
    }
    return localizedPoiMatch(keyword, MatchType.CONTAINS);
  }

  private void loadLocalizedPoints() {
    // Built only once: places added after the first call do not show up in this list.
    if (localizedPoints == null) {
      localizedPoints = new ArrayList<ItineraryPoint>();
      List<Place> places = placeManager.findAll();
      for (Place place : places) {
        ItineraryPoint point = new ItineraryPoint();
        // Each place becomes a PLACE-type point that refers back to the place id. Its keywords are
        // normalized the same way as search input, so the plain string comparisons above match it.
        point.setReferenceId(place.getId());
        point.setName(place.getName());
        point.setKeywords(normalizeKeyword(place.getName()));
        point.setType(ItineraryPointType.PLACE.getCode());
        point.setIntramural("I");
        localizedPoints.add(point);
      }
    }
  }

  public List<ItineraryPoint> localizedPoiGetAll() {
    loadLocalizedPoints();
    return localizedPoints;
  }

  /**
   * Finds the terminus that station2's line runs toward when travelling from station1. If station2
   * ranks before station1 on the line, the result is the sub-direction start station; otherwise it
   * is the sub-direction end station. station2 must have a line.
   */
  public Station getDirection(Station station1, Station station2) {
    if (Station.getLineRankComparator().compare(station2, station1) < 0) {
      return station2.getLine().getSubDirectionStartStation();
    }

    return station2.getLine().getSubDirectionEndStation();
  }

  /**
   * This function helps to remove and limit POIs appearing on the map. <br/>
   * If the latitude and longitude are within the bounds of the current station set then return true. If it is outside the bounds, then return whether the point
   * is within the distance limit.
   * 
   * @param point
   * @return true if the given point is within the bounds or is within the distance limit from the closest station.
   */

  public boolean isPointNearbyStation(GeoPoint point) {
    // Points inside the rectangle given by the four integer resources pass at once. Any other
    // point passes only if it lies within the range-limit resource of the nearest station, which
    // means every station is loaded and sorted.
    return LocationUtil.isInsideBounds(point, getIntegerResource(R.integer.stations_min_location_latitude), getIntegerResource(R.integer.stations_min_location_longitude), getIntegerResource(R.integer.stations_max_location_latitude), getIntegerResource(R.integer.stations_max_location_longitude)) ? true : LocationUtil.isWithinDistanceLimit(getClosestStation(point).getGeoPoint(), point, context.getResources().getInteger(R.integer.outside_stations_bounds_range_limit));
  }

  private int getIntegerResource(int resourceId) {
    return context.getResources().getInteger(resourceId);
  }

  /**
   * Returns the first element of getClosestStations with n = 1, which is the nearest station.
   */
  public Station getClosestStation(GeoPoint point) {
    return getClosestStations(point, 1).get(0);
  }

  /**
   * Sorts every station by distance to point. It keeps the nearest station and any stations equal
   * to it, plus distinct stations until nClosestStations have been counted. With n = 1, only the
   * nearest station (and its equals) come back. With n = 3, the result holds the nearest station
   * and the next two distinct stations. There must be at least one station, because
   * iterator.next() is called before any check.
   */
  public List<Station> getClosestStations(GeoPoint point, int nClosestStations) {
    Station origin = new Station();
    origin.setGeoPoint(point);

    // The first element of this list will contain the closest station
    List<Station> all = findAll();
    Collections.sort(all, new StationDistanceComparator(this, origin));
    Iterator<Station> iterator = all.iterator();

    int index = 0;
    Station firstStation = iterator.next();
    List<Station> result = new ArrayList<Station>();
    result.add(firstStation);
    while (index < nClosestStations && iterator.hasNext()) {
      Station station = iterator.next();
      // Put into the return list every station equal to the closest one
      if (firstStation.equals(station)) {
        result.add(station);
      } else if (++index < nClosestStations) {
        result.add(station);
      }
    }
    return result;
  }

  /**
   * Collects the transfers that include both transfer and end-station rows, then keeps only those
   * marked as having an end station.
   */
  public List<Transfer> findAllEndTransferStations(Context ctx, boolean intramural) {
    List<Transfer> all = collectTransfers(ctx, StationDisplayType.TRANSFER_AND_END_STATION, intramural);
    List<Transfer> result = new ArrayList<Transfer>();
    for (Transfer transfer : all) {
      if (transfer.hasEndStation()) result.add(transfer);
    }
    return result;
  }

  /**
   * Collects only TRANSFER_STATION rows, then drops any transfer flagged as having an end station.
   */
  public List<Transfer> findAllTransferOnlyStations(Context ctx, boolean intramural) {
    List<Transfer> all = collectTransfers(ctx, StationDisplayType.TRANSFER_STATION, intramural);
    List<Transfer> result = new ArrayList<Transfer>();
    for (Transfer transfer : all) {
      if (!transfer.hasEndStation()) result.add(transfer);
    }
    return result;
  }

  /**
   * Returns the other stations whose latitude and longitude exactly equal fromStation's, i.e. the
   * stations sharing the same point.
   */
  public List<Station> findTransferStationsToStation(Station fromStation) {

    // The query is built with the first caller's values. The three setParameter calls below then
    // replace them on every call, in the order id, latitude, longitude.
    if (transferStationsQuery == null) {
      WhereCondition where = StationDao.Properties.Id.notEq(fromStation.getId());
      WhereCondition lat = StationDao.Properties.Latitude.eq(fromStation.getLatitude());
      WhereCondition lon = StationDao.Properties.Longitude.eq(fromStation.getLongitude());
      QueryBuilder<Station> queryBuilder = getDaoSession().getStationDao().queryBuilder().where(where, lat, lon);
      transferStationsQuery = queryBuilder.build();
    }
    transferStationsQuery.setParameter(0, fromStation.getId());
    transferStationsQuery.setParameter(1, fromStation.getLatitude());
    transferStationsQuery.setParameter(2, fromStation.getLongitude());

    return transferStationsQuery.forCurrentThread().list();
  }

  /**
   * Citeste informatiile despre statiile de transfer
   * 
   * @param ctx context
   * @param displayType afisa doar statiile transfer sau transfer impreuna cu statiile capat
   * @param intramural afisa doar statiile intramurale sau si statiile suburbare
   * @return lista statiilor de transfer
   */
  private List<Transfer> collectTransfers(Context ctx, StationDisplayType displayType, boolean intramural) {
    // Rows are read in ascending TransferId order, so the order in which stations and lines are
    // added to a Transfer follows that column.
    if (transferQuery == null) {
      QueryBuilder<StationTransfer> queryBuilder = getDaoSession().getStationTransferDao().queryBuilder();
      queryBuilder.orderAsc(StationTransferDao.Properties.TransferId);
      transferQuery = queryBuilder.build();
    }
    // Groups the StationTransfer rows into one Transfer for each stationId, so several rows for
    // the same station add up into a single value.
    Map<Long, Transfer> result = new HashMap<Long, Transfer>();
    for (StationTransfer sTransfer : transferQuery.forCurrentThread().list()) {
      /**
       * se uneste statiile duplicate din tabela de statii de transfer
       */
      Long stationId = sTransfer.getStationId();
      // daca statia a aparut deja in tabela
      Transfer value;
      if (result.containsKey(stationId)) {
        value = result.get(stationId);
      } else {
        value = new Transfer();
      }
      // Rows without a linked transfer station are logged and skipped, so they add nothing to the
      // result.
      Station transferStation = sTransfer.getTransfer();
      if (transferStation == null) {
        Log.w("StationManager", "TransferId=" + sTransfer.getTransferId());
        continue;
      }
      String currentDisplayType;
      // In intramural mode, non-intramural stations are skipped and the intramural display type is
      // used. Otherwise the all-stations display type applies.
      if (intramural) {
        if (transferStation.isIntramural()) {
          currentDisplayType = transferStation.getIntramuralsDisplayType();
        } else {
          continue;
        }
      } else {
        currentDisplayType = transferStation.getAllStationsDisplayType();
      }
      // The value enters the map only after the checks above pass. A station whose rows are all
      // skipped therefore never shows up in the result.
      result.put(stationId, value);
      /**
       * statia transfer se uneste cu statia capat
       */
      if (currentDisplayType.equals(StationDisplayType.TRANSFER_AND_END_STATION.getCode())) {
        String endStationInfo = transferStation.toString();
        Log.d("StationManager", "Exclude from transfer stations = " + endStationInfo);
        value.setHasEndStation(true);
      }
      /**
       * afisarea statiilor doar transfer
       */
      if (currentDisplayType.equals(StationDisplayType.TRANSFER_STATION.getCode()) || currentDisplayType.equals(displayType.getCode())) {
        if (transferStation.isSubTransferStation()) {
          value.setSubStationTransfer(true);
        }
        Line line = transferStation.getLine().getMainLine();
        value.addStation(transferStation.getGeoPoint(), transferStation);
        value.addLine(line);
        // Transfer-and-end rows also store the line's big icon for the station's point and record
        // the station as the end station.
        if (currentDisplayType.equals(StationDisplayType.TRANSFER_AND_END_STATION.getCode())) {
          int endStationBigIconResource = ResourceRoutePlanUtils.getBigIconResource(ctx, line);
          value.setEndStationBigIconResourceForGeoPoint(transferStation.getGeoPoint(), endStationBigIconResource);
          value.setEndStation(transferStation);
        }
      } else {
        String excludeStationInfo = transferStation.toString();
        Log.d("StationManager", "Exclude from transfer-and-end stations = " + excludeStationInfo);
      }
    }
    // The order of the returned list follows HashMap iteration, not TransferId.
    return new ArrayList<Transfer>(result.values());
  }

  /**
   * Lista statiilor dintre, doar intramurale sau din toate statiile
   */
  public List<Station> findAllBetweenStations(boolean intramuralOnly) {
    QueryBuilder<Station> queryBuilder;
    if (intramuralOnly) {
      queryBuilder = getDao().queryBuilder().where(StationDao.Properties.Intramural.eq(StationBound.INTRAMURAL.getCode()), StationDao.Properties.IntramuralsDisplayType.eq(StationDisplayType.BETWEEN_STATION.getCode()));
    } else {
      queryBuilder = getDao().queryBuilder().where(StationDao.Properties.AllStationsDisplayType.eq(StationDisplayType.BETWEEN_STATION.getCode()));
    }
    return queryBuilder.build().forCurrentThread().list();
  }

  /**
   * Lista statiilor capat, doar intramurale sau din toate statiile
   */
  public List<Station> findAllEndStations(boolean intramuralOnly) {
    QueryBuilder<Station> queryBuilder;
    if (intramuralOnly) {
      queryBuilder = getDao().queryBuilder().where(StationDao.Properties.Intramural.eq(StationBound.INTRAMURAL.getCode()), StationDao.Properties.IntramuralsDisplayType.eq(StationDisplayType.END_STATION.getCode()));
    } else {
      queryBuilder = getDao().queryBuilder().where(StationDao.Properties.AllStationsDisplayType.eq(StationDisplayType.END_STATION.getCode()));
    }
    return queryBuilder.build().forCurrentThread().list();
  }

  /**
   * Uses Location.distanceBetween, which puts the distance in metres into the first slot of the
   * array.
   */
  public float getDistance(Station origin, Station destination) {
    float[] result = new float[1];
    Location.distanceBetween(origin.getLatitude(), origin.getLongitude(), destination.getLatitude(), destination.getLongitude(), result);
    return result[0];
  }

  /**
   * Loads every station favorite by its reference id. When filtered is true, any stations whose
   * GeoPoints are equal are all removed, so only favorites at a unique point are left. For
   * example, favorites A, B, C where A and C share a point give [B].
   */
  public List<Station> findAllFavorites(boolean filtered) {
    List<Favorite> favorites = favoriteManager.findAll(ItineraryPointType.STATION);
    List<Station> result = new ArrayList<Station>();
    for (Favorite favorite : favorites) {
      result.add(findById(favorite.getReferenceId()));
    }
    if (filtered) {
      Map<GeoPoint, Station> unique = new HashMap<GeoPoint, Station>();
      List<Station> duplicates = new LinkedList<Station>();
      for (Station current : result) {
        GeoPoint point = current.getGeoPoint();
        if (unique.containsKey(point)) {
          duplicates.add(current);
          // Both stations of a duplicate pair are queued for removal. If three stations share a
          // point, the first one is queued twice, and the second remove of it finds nothing to
          // delete.
          duplicates.add(unique.get(point));
        } else {
          unique.put(point, current);
        }
      }
      for (Station duplicate : duplicates) {
        result.remove(duplicate);
      }
    }
    return result;
  }

  /**
   * Sets the favorite flag on each station. If includeTransfers is true, it also sets it on each
   * station at the same coordinates, except stations already in the input list, whose ids are
   * gathered in processed before the loop.
   */
  public void setFavorite(List<Station> stations, boolean favorite, boolean includeTransfers) {
    Set<Long> processed = null;
    if (includeTransfers) {
      processed = new HashSet<Long>();
      for (Station station : stations) {
        processed.add(station.getId());
      }
    }
    for (Station station : stations) {
      favoriteManager.setAsFavorite(ItineraryPointType.STATION, station.getName(), station.getId(), favorite);
      if (includeTransfers) {
        List<Station> transfers = findTransferStationsToStation(station);
        for (Station transferStation : transfers) {
          if (!processed.contains(transferStation.getId())) {
            favoriteManager.setAsFavorite(ItineraryPointType.STATION, transferStation.getName(), transferStation.getId(), favorite);
          }
        }
      }
    }
  }

  /**
   * Turns each itinerary point into stations: a STATION point maps to its own station, address
   * points map to their closest station, and a PLACE point can add several stations. Points of any
   * other type add nothing.
   */
  public List<Station> findStationsByItineraryPoints(List<ItineraryPoint> itineraryPoints) {
    List<Station> result = new ArrayList<Station>();
    for (ItineraryPoint point : itineraryPoints) {
      Log.d("Route Plan", "Searching stations by itinerary point =" + point.getName() + ", " + point.getType());
      switch (point.getItineraryPointType()) {
        case STATION:
          Station station = findById(point.getReferenceId());
          result.add(station);
          break;
        case ADDRESS_HISTORY:
          AddressHistory addressHistory = addressHistoryManager.findById(point.getReferenceId());
          Log.d("Route Plan", "AH lat = " + addressHistory.getLatitude() + ", lng = " + addressHistory.getLongitude());
          // Coordinates are narrowed to float before the nearest-station search.
          Station s = getClosestStation(new GeoPoint(addressHistory.getLatitude().floatValue(), addressHistory.getLongitude().floatValue()));
          result.add(s);
          break;
        case ADDRESS:
          try {
            AddressBookmark bookmark = addressBookmarkManager.findById(point.getReferenceId());
            Station st = getClosestStation(new GeoPoint(bookmark.getLatitude().floatValue(), bookmark.getLongitude().floatValue()));
            result.add(st);
          } catch (DaoException e) {
            AddressHistory visited = addressHistoryManager.findByNameOrAddress(point.getName());
            if (visited == null) break; // neither bookmarked nor visited: no station
            Log.d("Route Plan", "Failed to find address bookmark by ID, look from AddressHistory. AH lat = " + visited.getLatitude() + ", lng = " + visited.getLongitude());
            Station st = getClosestStation(new GeoPoint(visited.getLatitude().floatValue(), visited.getLongitude().floatValue()));
            result.add(st);
          }
          break;
        case PLACE:
          List<Station> pointStations = placeManager.findClosestMetrosById(point.getReferenceId());
          result.addAll(pointStations);
          break;
      }
    }
    return result;
  }

  /**
   * Resolves the name with the START_WITH lookup, then maps the points found to stations.
   */
  public List<Station> findStationsByName(String locationName) {
    List<ItineraryPoint> itineraryPoints = findLocationsByName(locationName);
    List<Station> result = new ArrayList<Station>();
    List<Station> matches = findStationsByItineraryPoints(itineraryPoints);
    result.addAll(matches);
    return result;
  }

  /**
   * Looks only at the first point whose keywords equal the normalized name. The name counts as
   * unique when there is no such point, or when that point is the same type and reference id as
   * the one being checked. pointId must not be null, because it is unboxed.
   */
  public boolean isItineraryPointNameUnique(Long pointId, ItineraryPointType type, String name) {
    List<ItineraryPoint> points = findLocationsByName(name, MatchType.EQUALS);
    boolean unique = true;
    if (points != null && !points.isEmpty()) {
      ItineraryPoint point = points.get(0);
      unique = point.getType().equals(type.getCode()) && point.getReferenceId() == pointId.longValue();
    }
    return (unique);
  }

  /**
   * The SQL condition is a LIKE with no wildcards, so it matches non-place points whose keywords
   * equal the normalized name as a whole. Only when that returns nothing are places searched in
   * memory, with the given MatchType.
   */
  public List<ItineraryPoint> findLocationsByName(String locationName, MatchType type) {
    String normalizedKeyword = normalizeKeyword(locationName);
    Log.d("Route Plan", "itinerary points search: normalizedKeyword = " + normalizedKeyword);
    if (locationsByNameQuery == null) {
      WhereCondition typeCondition = ItineraryPointDao.Properties.Type.notEq(ItineraryPointType.PLACE.getCode());
      // The value given here only builds the query the first time; parameter 1 is replaced with
      // the normalized keyword on every call.
      WhereCondition word = ItineraryPointDao.Properties.Keywords.like(locationName);
      locationsByNameQuery = getDaoSession().getItineraryPointDao().queryBuilder().where(typeCondition, word).build();
    }
    Query<ItineraryPoint> query = locationsByNameQuery.forCurrentThread();
    query.setParameter(1, normalizedKeyword);
    List<ItineraryPoint> searchResult = query.list();
    List<ItineraryPoint> result;
    if (searchResult == null || searchResult.isEmpty()) {
      result = localizedPoiMatch(normalizedKeyword, type);
    } else {
      result = searchResult;
    }
    return result;
  }

  public List<ItineraryPoint> findLocationsByName(String locationName) {
    return findLocationsByName(locationName, MatchType.START_WITH);
  }

  /**
   * Returns the points with the given reference id and type code. The cached query receives both
   * values on every call, so its first build values do not linger.
   */
  public List<ItineraryPoint> findLocationsById(ItineraryPointType type, long id) {
    if (locationsByIdQuery == null) {
      WhereCondition idCondition = ItineraryPointDao.Properties.ReferenceId.eq(id);
      WhereCondition typeCondition = ItineraryPointDao.Properties.Type.eq(type.getCode());
      locationsByIdQuery = getDaoSession().getItineraryPointDao().queryBuilder().where(idCondition, typeCondition).build();
    }
    Query<ItineraryPoint> query = locationsByIdQuery.forCurrentThread();
    query.setParameter(0, id);
    query.setParameter(1, type.getCode());
    return query.list();
  }

  /**
   * Changes hyphens and a literal backslash-n pair into spaces, removes ®, strips accents,
   * collapses whitespace, lowercases and trims. For example, "Gare-Nord®  Est" becomes "gare nord
   * est". The input must not be empty.
   */
  private static String normalizeKeyword(String s) {
    assert !TextUtils.isEmpty(s);
    s = s.replaceAll("-", " ");
    // The pattern matches the two characters backslash and n, not a newline. The escaped
    // replacement inserts a single space.
    s = s.replaceAll("\\\\n", "\\ ");
    s = s.replaceAll("®", "");
    s = stripDiacritics(s);
    s = s.replaceAll("\\s+", " ");
    s = s.toLowerCase();
    s = s.trim();
    return s;
  }

  @SuppressLint("NewApi")
  private static String stripDiacritics(String s) {
    assert !TextUtils.isEmpty(s);
    // NFD splits each accented letter into its base letter plus combining marks. Removing the
    // marks leaves the base letter, for example é becomes e.
    String normalized = Normalizer.normalize(s, Normalizer.Form.NFD);
    Pattern p = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    return p.matcher(normalized).replaceAll("");
  }

  /**
   * Returns points of one type grouped by name and ordered by name. The intramural parameter is
   * the intramural code when the preference asks for intramural stations only, and "%" otherwise,
   * which matches any value.
   */
  public List<ItineraryPoint> findItineraryPointsByType(ItineraryPointType type) {
    if (itineraryPointsByTypeQuery == null) {
      WhereCondition intramuralCondition = ItineraryPointDao.Properties.Intramural.like("%");
      WhereCondition typeCondition = ItineraryPointDao.Properties.Type.eq(type.getCode());
      // The GROUP BY rides on a dummy "1=1" condition, so it must stay the last where condition,
      // after the two parameterized ones.
      WhereCondition groupBy = new WhereCondition.StringCondition("1=1 GROUP BY " + ItineraryPointDao.Properties.Name.name);
      itineraryPointsByTypeQuery = getDaoSession().getItineraryPointDao().queryBuilder().where(intramuralCondition, typeCondition, groupBy).orderAsc(ItineraryPointDao.Properties.Name).build();
    }
    Query<ItineraryPoint> query = itineraryPointsByTypeQuery.forCurrentThread();
    query.setParameter(0, sharedPreferenceManager.isIntramuralStationsOnly() ? StationBound.INTRAMURAL.getCode() : "%");
    query.setParameter(1, type.getCode());
    return query.list();
  }

  /**
   * Normalizes the criteria and runs a prefix search, which also adds places from memory.
   */
  public List<ItineraryPoint> startsWith(String criteria, boolean addressBookmarks) {
    return matches(normalizeKeyword(criteria), true, addressBookmarks);
  }

  public List<ItineraryPoint> startsWith(String criteria) {
    return startsWith(criteria, false);
  }

  /**
   * Runs a substring search, then sorts the whole result, places included, with the prefix
   * comparator for the normalized keyword.
   */
  public List<ItineraryPoint> contains(String criteria, boolean addressBookmarks) {
    String keyword = normalizeKeyword(criteria);
    List<ItineraryPoint> result = matches(keyword, false, addressBookmarks);
    Collections.sort(result, ItineraryPoint.getPrefixNameComparator(keyword));
    return result;
  }

  /**
   * criteria must already be normalized. The SQL part gets the pattern "criteria%" for a prefix
   * search or "%criteria%" otherwise, and place points from memory are added after the database
   * rows. For example, "gar" with startsWith false becomes "%gar%".
   */
  public List<ItineraryPoint> matches(String criteria, boolean startsWith, boolean addressBookmarks) {
    if (matchesQuery == null) {
      WhereCondition intramuralCondition = ItineraryPointDao.Properties.Intramural.like("%");
      WhereCondition hasKeywordsCondition = ItineraryPointDao.Properties.Keywords.like(criteria);
      WhereCondition isNotNullCondition = ItineraryPointDao.Properties.Type.notEq("");
      WhereCondition isNotPlaceCondition = ItineraryPointDao.Properties.Type.notEq(ItineraryPointType.PLACE.getCode());
      // Grouping by keywords leaves one row per distinct keyword string. Like the other dummy
      // GROUP BY condition, this one must stay the last where condition.
      WhereCondition groupBy = new WhereCondition.StringCondition("1=1 GROUP BY " + ItineraryPointDao.Properties.Keywords.name);
      matchesQuery = getDaoSession().getItineraryPointDao().queryBuilder().where(intramuralCondition, hasKeywordsCondition, isNotNullCondition, isNotPlaceCondition, groupBy).orderAsc(ItineraryPointDao.Properties.Keywords).build();
    }
    Query<ItineraryPoint> query = matchesQuery.forCurrentThread();
    query.setParameter(0, sharedPreferenceManager.isIntramuralStationsOnly() ? StationBound.INTRAMURAL.getCode() : "%");
    StringBuilder sb = new StringBuilder();
    if (!startsWith) {
      sb.append("%");
    }
    sb.append(criteria);
    sb.append("%");
    query.setParameter(1, sb);
    // type
    query.setParameter(2, addressBookmarks ? "" : ItineraryPointType.ADDRESS.getCode());
    List<ItineraryPoint> result = new ArrayList<ItineraryPoint>();
    result.addAll(query.list());
    result.addAll(localizedPoiMatch(criteria, startsWith));
    return result;
  }

  /**
   * true if at least one of the stations has a favorite record. Every station is checked, even
   * after a match is found.
   */
  public boolean isFavorite(List<Station> stations) {
    boolean favorite = false;
    for (Station station : stations) {
      boolean currentIsFavorite = favoriteManager.findByTypeAndPointId(ItineraryPointType.STATION, station.getId()) != null;
      favorite |= currentIsFavorite;
    }
    return favorite;
  }

  /**
   * Builds a new query on each call that returns the stations whose ids are in the list.
   */
  public List<Station> findAll(List<Long> stationIds) {
    QueryBuilder<Station> queryBuilder = getDao().queryBuilder().where(StationDao.Properties.Id.in(stationIds));

    return queryBuilder.build().forCurrentThread().list();
  }

  public List<Station> findAll(boolean intramural) {
    if (allStationsQuery == null) {
      QueryBuilder<Station> queryBuilder = getDao().queryBuilder().where(StationDao.Properties.Intramural.like("%")).orderAsc(StationDao.Properties.Name);
      allStationsQuery = queryBuilder.build();
    }
    Query<Station> query = allStationsQuery.forCurrentThread();
    // true restricts results to the intramural code. false passes "%", which matches any
    // Intramural value.
    query.setParameter(0, intramural ? StationBound.INTRAMURAL.getCode() : "%");
    return query.list();
  }

  @Override
  public List<Station> findAll() {
    if (allStationsQuery == null) {
      QueryBuilder<Station> queryBuilder = getDao().queryBuilder().where(StationDao.Properties.Intramural.like("%")).orderAsc(StationDao.Properties.Name);
      allStationsQuery = queryBuilder.build();
    }
    // Shares the cached query built with the "%" pattern. No parameter is set here.
    Query<Station> query = allStationsQuery.forCurrentThread();
    return query.list();
  }

  @Override
  public Station findById(long id) {
    WhereCondition where = StationDao.Properties.Id.eq(id);
    return findUnique(id, where);
  }

  /**
   * @return <b>true</b> daca una dintre statiile vecine nu este intramurala
   */
  public boolean isLastIntramuralDisplayed(Station station) {
    boolean result = false;
    if (station != null) {
      Station neighbor = station.getNext();
      if (neighbor != null && !neighbor.isIntramural()) {
        result = true;
      } else {
        neighbor = station.getPrevious();
        if (neighbor != null && !neighbor.isIntramural()) {
          result = true;
        }
      }
    }
    return result;
  }

  /**
   * caută un punct de itinerariu după nume, apoi, dacă nu il găsește, in adrese vizitate.
   */
  public List<ItineraryPoint> getRoutingItineraryPointsByName(String name) {
    List<ItineraryPoint> result = findLocationsByName(name, MatchType.EQUALS);
    if (result.isEmpty()) {
      AddressHistory historyItem = addressHistoryManager.findByNameOrAddress(name);
      if (historyItem != null) {
        Log.d("Route Plan", "found an address history for " + name);
        result.add(historyItem.toItineraryPoint());
      } else {
        Log.d("Route Plan", "no point found for " + name);
        result = null;
      }
    }
    return result;
  }
}
