/*
 * Maps each named integer setting to a fixed int identifier; they are compile-time constants, so
 * code that reads them gets the numbers inlined and must be recompiled if any identifier here
 * changes.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

/** Application resource identifiers. */
public final class R$integer {
    /**
     * Fields are sorted by name, not by identifier: the values run from 0x7f080000 to 0x7f080016,
     * and each of those 23 numbers appears exactly once.
     */
    public static final int ALL_ARR_LAT_E6=0x7f08000d;
    public static final int ALL_ARR_LNG_E6=0x7f08000e;
    public static final int GEOCODER_BOUND_NE_LAT_E6=0x7f08000f;
    public static final int GEOCODER_BOUND_NE_LNG_E6=0x7f080010;
    public static final int GEOCODER_BOUND_SW_LAT_E6=0x7f080011;
    public static final int GEOCODER_BOUND_SW_LNG_E6=0x7f080012;
    public static final int MAP_CENTER_LAT_E6=0x7f08000b;
    public static final int MAP_CENTER_LNG_E6=0x7f08000c;
    public static final int MAX_STATION_TO_POINT_DISTANCE_IN_METERS=0x7f08000a;
    /**
     * FINAL_ZOOM holds the higher identifier, 0x7f080014, one above START_ZOOM's 0x7f080013, even
     * though it is listed first.
     */
    public static final int TILE_CACHE_FINAL_ZOOM=0x7f080014;
    public static final int TILE_CACHE_START_ZOOM=0x7f080013;
    public static final int TIME_TO_NEXT_METRO_LINE=0x7f080007;
    public static final int TIME_TO_NEXT_METRO_STATION=0x7f080003;
    public static final int TIME_TO_NEXT_ORV_STATION=0x7f080006;
    public static final int TIME_TO_NEXT_RER_LINE=0x7f080008;
    public static final int TIME_TO_NEXT_RER_STATION=0x7f080004;
    public static final int TIME_TO_NEXT_TRAM_LINE=0x7f080009;
    public static final int TIME_TO_NEXT_TRAM_STATION=0x7f080005;
    /**
     * Lower-case names come after all upper-case ones because the ordering compares character
     * codes.
     */
    public static final int abc_max_action_buttons=0x7f080001;
    public static final int address_name_max_length=0x7f080016;
    public static final int config_mediumAnimTime=0x7f080015;
    public static final int ga_dispatchPeriod=0x7f080002;
    public static final int google_play_services_version=0x7f080000;
}
