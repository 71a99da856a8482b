package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

/**
 * An option of the navigation drawer: its title, which also tells which option it is, and its icon.
 */
public class Option {

	public final int titleId;
	public final int iconId;

	public Option(int titleId, int iconId) {
		this.titleId = titleId;
		this.iconId = iconId;
	}
}
