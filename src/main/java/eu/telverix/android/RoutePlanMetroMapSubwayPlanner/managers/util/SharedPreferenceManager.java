package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util;

import android.content.Context;
import android.content.SharedPreferences;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.RouteCriterion;

/**
 * The user's settings and the app's counters, kept in the app's shared preferences.
 */
public class SharedPreferenceManager {

	private static final String PREFERENCES = "RoutePlanPreferences";

	private static final String ROUTE_SEARCH_CRITERION = "routeSearchCriterion";
	private static final String ROUTE_SEARCH_CRITERION_CHANGED_FROM_MAP = "routeSearchCriterionChangedFromMap";
	private static final String INTRAMURAL_STATIONS_ONLY = "intramuralStationsOnly";
	private static final String POI_DISPLAY_ENABLED = "poiDisplayEnabled";
	private static final String FAVORITE_ENABLED = "favoriteEnabled";
	private static final String HIGH_SCORE = "highScore";
	private static final String HIGH_SCORE_TIME = "highScoreTime";
	private static final String RUN_COUNT = "runCount";
	private static final String QUIZ_COUNT = "quizCount";
	private static final String FIRST_USE_TIME = "firstUseTime";
	private static final String RATE_ASKED = "rateAsked";
	private static final String SEARCH_LOCATION_PREFILLED_NAME = "searchLocationPrefilledName";

	private static SharedPreferenceManager instance;

	private final SharedPreferences preferences;

	private SharedPreferenceManager(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public static SharedPreferenceManager getInstance(Context context) {
		if (instance == null) {
			instance = new SharedPreferenceManager(context.getApplicationContext());
		}
		return instance;
	}

	/** The criterion of route searches, the shortest time unless the user chose otherwise. */
	public RouteCriterion getRouteSearchCriterion() {
		RouteCriterion criterion = RouteCriterion.get(preferences.getInt(ROUTE_SEARCH_CRITERION,
				RouteCriterion.SHORTEST_TIME.code));
		return criterion != null ? criterion : RouteCriterion.SHORTEST_TIME;
	}

	public void setRouteSearchCriterion(RouteCriterion criterion) {
		preferences.edit().putInt(ROUTE_SEARCH_CRITERION, criterion.code).apply();
	}

	/** Whether the criterion was changed on the map since the route search screen last showed it. */
	public boolean routeSearchCriterionChangedFromMap() {
		return preferences.getBoolean(ROUTE_SEARCH_CRITERION_CHANGED_FROM_MAP, false);
	}

	public void setRouteSearchCriterionChangedFromMap(boolean changed) {
		preferences.edit().putBoolean(ROUTE_SEARCH_CRITERION_CHANGED_FROM_MAP, changed).apply();
	}

	/** Whether only the stations inside Paris are shown and searched. */
	public boolean isIntramuralStationsOnly() {
		return preferences.getBoolean(INTRAMURAL_STATIONS_ONLY, false);
	}

	public void setIntramuralStationsOnly(boolean intramuralOnly) {
		preferences.edit().putBoolean(INTRAMURAL_STATIONS_ONLY, intramuralOnly).apply();
	}

	/** Whether the places of interest are shown on the map. */
	public boolean isPoiDisplayEnabled() {
		return preferences.getBoolean(POI_DISPLAY_ENABLED, true);
	}

	public void setPoiDisplayEnabled(boolean enabled) {
		preferences.edit().putBoolean(POI_DISPLAY_ENABLED, enabled).apply();
	}

	/** Whether the favourites are shown on the map. */
	public boolean isFavoriteEnabled() {
		return preferences.getBoolean(FAVORITE_ENABLED, true);
	}

	public void setFavoriteEnabled(boolean enabled) {
		preferences.edit().putBoolean(FAVORITE_ENABLED, enabled).apply();
	}

	/** The best quiz score. */
	public int getHighScore() {
		return preferences.getInt(HIGH_SCORE, 0);
	}

	public void setHighScore(int score) {
		preferences.edit().putInt(HIGH_SCORE, score).apply();
	}

	/** The time (seconds) the best quiz score took. */
	public int getHighScoreTime() {
		return preferences.getInt(HIGH_SCORE_TIME, 0);
	}

	public void setHighScoreTime(int seconds) {
		preferences.edit().putInt(HIGH_SCORE_TIME, seconds).apply();
	}

	public int getRunCount() {
		return preferences.getInt(RUN_COUNT, 0);
	}

	/** Counts one more start of the app; the first one records the time of first use. */
	public void incrementRunCount() {
		SharedPreferences.Editor editor = preferences.edit().putInt(RUN_COUNT, getRunCount() + 1);
		if (getFirstUseTime() == 0) {
			editor.putLong(FIRST_USE_TIME, System.currentTimeMillis());
		}
		editor.apply();
	}

	/** When the app was first started (ms since the epoch), 0 before that. */
	public long getFirstUseTime() {
		return preferences.getLong(FIRST_USE_TIME, 0);
	}

	public int getQuizCount() {
		return preferences.getInt(QUIZ_COUNT, 0);
	}

	public void incrementQuizCount() {
		preferences.edit().putInt(QUIZ_COUNT, getQuizCount() + 1).apply();
	}

	/** Whether the user was already asked to rate the app. */
	public boolean getRateAsked() {
		return preferences.getBoolean(RATE_ASKED, false);
	}

	public void setRateAsked(boolean asked) {
		preferences.edit().putBoolean(RATE_ASKED, asked).apply();
	}

	/** The station name to put in the station search field when it next shows, "" for none. */
	public String getSearchLocationPrefilledName() {
		return preferences.getString(SEARCH_LOCATION_PREFILLED_NAME, "");
	}

	public void setSearchLocationPrefilledName(String name) {
		preferences.edit().putString(SEARCH_LOCATION_PREFILLED_NAME, name).apply();
	}
}
