package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util;

import android.content.Context;

import java.util.Locale;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;

/**
 * Formats durations for display.
 */
public class FormatUtil {

	/**
	 * A route's travel time, given in minutes: "25 min", or "1 h 05 min".
	 */
	public static String formatRouteDuration(Context context, int minutes) {
		if (minutes < 60) {
			return context.getString(R.string.duration_minutes, minutes);
		}
		return context.getString(R.string.duration_hours_minutes, minutes / 60, minutes % 60);
	}

	/**
	 * A time given in seconds, in words: "42 s", or "1 min 05 s".
	 */
	public static String formatFullTimeShortHand(Context context, int seconds) {
		if (seconds < 60) {
			return context.getString(R.string.duration_seconds, seconds);
		}
		return context.getString(R.string.duration_minutes_seconds, seconds / 60, seconds % 60);
	}

	/**
	 * A time given in seconds, as a clock shows it: "01:05".
	 */
	public static String formatTimeCanonical(int seconds) {
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
