/*
 * Reads the route now on the map, searches it again in the background, and back on the main thread
 * either shows a toast or resets the map and sets the new route. A failure and a missing route
 * both end as null, and the toast branch covers both.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.Route;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RouteSearchManager;

/**
 * Searches the route shown on the map again, with the route criterion now chosen, and shows it.
 */
public class MapRouteSearchTask extends AsyncTask<Void, Void, Route> {

    final MapSearchFragment fragment;

    public MapRouteSearchTask(MapSearchFragment fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    protected Route doInBackground(Void... params) {
        Route shown = MapSearchFragment.getSearchRoute(fragment);
        Route route = null;
        if (shown != null && fragment.getActivity() != null) {
            try {
                // get() blocks this background thread until the search's future completes. Any
                // exception, interruption included, is logged and leaves route null.
                route = RouteSearchManager.getInstance().searchRoute(fragment.getActivity(), shown).get();
            } catch (Exception e) {
                Log.e("Route Plan", "route search failed: " + e);
            }
        }
        return route;
    }

    @Override
    protected void onPostExecute(Route route) {
        // If the fragment is detached, the result is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        if (route == null) {
            MapSearchFragment.showToastFor(fragment, R.string.no_routes_found);
        } else {
            fragment.setMapToInitialState(true);
            fragment.setSearchRoute(route);
        }
    }
}
