/*
 * Background task that reruns the search for the route SearchFragment currently shows. On the main
 * thread it then either stores and displays the new route or shows a toast when none came back.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.SearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.Route;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RouteSearchManager;

/**
 * Searches the route shown as text again, with the route criterion now chosen, and shows it.
 */
public class TextRouteSearchTask extends AsyncTask<Void, Void, Route> {

    final SearchFragment.SearchTextResultFrag fragment;

    /**
     * The second argument is ignored.
     */
    public TextRouteSearchTask(SearchFragment.SearchTextResultFrag fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    protected Route doInBackground(Void... params) {
        Route shown = SearchFragment.getCurrentRoute();
        Route route = null;
        // With no current route, or with the fragment detached, nothing is searched and null is
        // returned, which onPostExecute reports as no route found.
        if (shown != null && fragment.getActivity() != null) {
            try {
                // get() blocks this background thread until the search finishes. Any exception is
                // logged and leaves route null.
                route = RouteSearchManager.getInstance().searchRoute(fragment.getActivity(), shown).get();
            } catch (Exception e) {
                Log.e("Route Plan", "route search failed: " + e);
            }
        }
        return route;
    }

    @Override
    protected void onPostExecute(Route route) {
        // The fragment may have been detached during the search; in that case the result is
        // dropped and no toast is shown.
        if (fragment.getActivity() == null) {
            return;
        }
        if (route == null) {
            Toast.makeText(fragment.getActivity(), R.string.no_routes_found, Toast.LENGTH_LONG).show();
        } else {
            SearchFragment.setCurrentRoute(route);
            SearchFragment.SearchTextResultFrag.displayChosenRoute(fragment);
        }
    }
}
