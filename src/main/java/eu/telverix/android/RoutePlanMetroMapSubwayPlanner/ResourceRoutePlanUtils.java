package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.content.Context;

import java.util.Locale;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.MetroType;

/**
 * Finds the resources drawn for a line: its icons and colours are named after the line's code,
 * "m1" for metro 1, "ra" for RER A, "t3a" for tram T3a, "ov" for Orlyval (e.g. drawable "bim1", color "m1").
 */
public class ResourceRoutePlanUtils {

	/** The id of a resource given as "type/name", 0 when there is none. */
	public static int getResourceIdentifier(Context context, String name, String defType) {
		return context.getResources().getIdentifier(name, defType, context.getPackageName());
	}

	/** The id of the resource named by the format, filled with the line's code (e.g. "drawable/bi%s"). */
	public static int getLineResource(Context context, String format, Line line) {
		String code = getLineCode(line.getTransportType()) + line.getName().toLowerCase(Locale.US);
		return getResourceIdentifier(context, String.format(Locale.US, format, code), null);
	}

	private static String getLineCode(MetroType type) {
		switch (type) {
			case RER:
				return "r";
			case TRAM:
				return "t";
			case ORLYVAL:
				return "o";
			default:
				return "m";
		}
	}

	public static int getBigIconResource(Context context, Line line) {
		return getLineResource(context, "drawable/bi%s", line);
	}

	/** The station's icon in a route's details. */
	public static int getPathIconResource(Context context, Station station) {
		return getLineResource(context, "drawable/path_%s", station.getLine().getMainLine());
	}

	/** The icon of the kind of line (metro, RER, Orlyval), 0 for a tram, whose line icon tells it. */
	public static int getLineIconResource(Station station) {
		switch (station.getLine().getTransportType()) {
			case METRO:
				return R.drawable.line_m;
			case RER:
				return R.drawable.line_r;
			case ORLYVAL:
				return R.drawable.line_o;
			default:
				return 0;
		}
	}

	/** The mark telling that the line goes on outside Paris from this station, 0 when it has none. */
	public static int getMoreStationsIconRes(Context context, Station station) {
		return getResourceIdentifier(context, "drawable/cont_" + station.getId(), null);
	}
}
