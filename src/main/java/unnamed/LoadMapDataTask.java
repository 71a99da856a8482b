package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

/**
 * Loads the map's data at start: the route search's station graph and the lines in the background,
 * then the stations, telling the activity as each is ready.
 */
public class LoadMapDataTask extends AsyncTask<Void, Integer, Void> {

    final MapSearchFragment fragment;

    public LoadMapDataTask(MapSearchFragment fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            new VertexInitializer(activity).run();
            MapSearchFragment.loadLinesFor(fragment);
            publishProgress(RoutePlan.PREPARE_LINES_DONE);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... tasks) {
        if (fragment.getActivity() != null) {
            ((RoutePlan) fragment.getActivity()).setTaskDone(tasks[0]);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        if (fragment.getActivity() == null) {
            return;
        }
        // the favourites' overlays come first: the favourite transfer stations' markers join them
        fragment.updateFavoriteMarkers();
        MapSearchFragment.loadStationMarkersFor(fragment);
        onProgressUpdate(RoutePlan.PREPARE_STATIONS_DONE);
        if (!fragment.isMapDisplaySearch()) {
            fragment.setMapToInitialState(true);
        }
    }
}
