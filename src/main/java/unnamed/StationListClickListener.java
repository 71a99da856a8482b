/*
 * Shows the full station list as a dialog and turns a choice into a search. The view click builds
 * an adapter over the given stations and opens the dialog; the dialog click reads the chosen item
 * back from that same adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.adapter.ItineraryPointIndexedAdapter;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;

import java.util.List;

/**
 * Lists all stations; the one chosen is searched and shown.
 */
public class StationListClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    final StationSearchFragment fragment;
    final List<ItineraryPoint> stations;
    /**
     * Set on each view click. The dialog click depends on it, so a dialog click can only come
     * after a view click has opened the dialog.
     */
    private ItineraryPointIndexedAdapter adapter;

    public StationListClickListener(StationSearchFragment fragment, List<ItineraryPoint> stations) {
        this.fragment = fragment;
        this.stations = stations;
    }

    public void onClick(View v) {
        adapter = new ItineraryPointIndexedAdapter(fragment.getActivity(), stations);
        new AlertDialog.Builder(fragment.getActivity()).setAdapter(adapter, this).show();
    }

    public void onClick(DialogInterface dialog, int which) {
        ItineraryPoint station = adapter.getItem(which);
        // SearchTextWatcher clears the selected point when the field's text no longer matches it.
        // Setting the text before the point keeps that watcher from dropping the station chosen
        // here.
        StationSearchFragment.setSearchTextFor(fragment, station.getName());
        StationSearchFragment.setSelectedPoint(station);
        StationSearchFragment.searchAll(fragment);
    }
}
