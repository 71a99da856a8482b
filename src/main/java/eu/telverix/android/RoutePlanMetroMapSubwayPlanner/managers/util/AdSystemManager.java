package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util;

/**
 * An ad network's full-screen ads: one ad is prepared ahead, and shown when the quiz is left.
 */
public interface AdSystemManager {

	void prepareAd();

	/** Shows the prepared ad, if the network filled it. */
	void showFullScreenAd();
}
