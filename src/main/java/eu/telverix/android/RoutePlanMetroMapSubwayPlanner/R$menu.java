/*
 * Three menu identifiers, numbered in sequence from 0x7f0e0000 in name order.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

/** Application resource identifiers. */
public final class R$menu {
    public static final int map_search=0x7f0e0000;
    public static final int route_search_criteria_map=0x7f0e0001;
    public static final int route_search_criteria_text=0x7f0e0002;
}
