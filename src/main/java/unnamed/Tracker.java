/*
 * Declares a tracker's calls: send a hit with its parameters, time, URL and commands; dispatch;
 * set the dispatch interval; get its AnalyticsController.
 */
package unnamed;

import com.google.android.gms.analytics.internal.Command;

import java.util.Collection;
import java.util.Map;

public interface Tracker {

    void dispatch();

    void setDispatchInterval(long interval);

    void sendHit(Map<String, String> hitParams, long hitTime, String hitUrl, Collection<Command> commands);

    AnalyticsController getController();
}
