/*
 * Static helpers around EasyTracker: each call gets the tracker for the given context and hands it
 * a hit built by MapBuilder, so callers keep no tracker of their own. Screen views set the screen
 * name on the tracker before sending an app view, events send the category's enum name, and
 * dispatch pushes the queued hits out at once.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Sends the app's screen views and events to Google Analytics.
 */
public class AnalyticsHelper {

	public enum AnalyticsEventCategory {
		Search, Quiz
	}

	public static void initialize(Context context) {
		// Getting the instance creates the tracker ahead of the first hit.
		EasyTracker.getInstance(context);
	}

	/**
	 * Sends the campaign that the activity was started with, if any.
	 */
	public static void sendReferrer(Activity activity) {
		Uri uri = activity.getIntent() == null ? null : activity.getIntent().getData();
		// Only a link that carries a utm_source parameter counts as a campaign; any other link
		// sends nothing.
		if (uri != null && uri.getQueryParameter("utm_source") != null) {
			EasyTracker.getInstance(activity).send(
					MapBuilder.createAppView().setCampaignParamsFromUrl(uri.toString()).build());
		}
	}

	public static void dispatch(Context context) {
		GAServiceManager.getInstance().dispatchLocalHits();
	}

	public static void trackView(Context context, int viewNameId) {
		trackView(context, context.getString(viewNameId));
	}

	public static void trackView(Fragment fragment) {
		// A fragment with no activity has no context, so no view is tracked for it.
		if (fragment.getActivity() != null) {
			trackView(fragment.getActivity(), fragment.getClass().getSimpleName());
		}
	}

	private static void trackView(Context context, String viewName) {
		EasyTracker tracker = EasyTracker.getInstance(context);
		// The screen name stays set on the tracker, so this app view and any later hits carry it.
		tracker.set(Fields.SCREEN_NAME, viewName);
		tracker.send(MapBuilder.createAppView().build());
	}

	public static void raiseEvent(Context context, AnalyticsEventCategory category, String action, String label) {
		// The category goes as its enum name, "Search" or "Quiz", and the event value is left
		// null.
		EasyTracker.getInstance(context).send(
				MapBuilder.createEvent(category.name(), action, label, null).build());
	}
}
