/*
 * Stand-in for Google Analytics' controller, which the client files' Tracker hands out, a service
 * not rebuilt here: only what those files call.
 */
package unnamed;

public interface AnalyticsController {
}
