/*
 * Item-click handler for the station suggestion list. It takes the tapped row's ItineraryPoint
 * from the adapter by position, stores it as StationSearchFragment's shared selected point, then
 * runs the search.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.adapter.FrenchArrayAdapter;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final StationSearchFragment fragment;
    final FrenchArrayAdapter adapter;

    public SearchItemClickListener(StationSearchFragment fragment, FrenchArrayAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    // the suggestion chosen is the point shown
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter given here, so the list must be backed by this same
        // adapter or a different point is picked.
        StationSearchFragment.setSelectedPoint((ItineraryPoint) adapter.getItem(position));
        // The point is set before searchAll runs, so any read of the selected point during the
        // search sees this row.
        StationSearchFragment.searchAll(fragment);
    }
}
