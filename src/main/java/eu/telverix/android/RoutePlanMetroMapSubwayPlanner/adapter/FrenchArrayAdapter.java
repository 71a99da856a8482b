/*
 * An auto-complete adapter whose Filter ignores the adapter's own items: it asks
 * StationManager.contains for the matching itinerary points and replaces the adapter's contents
 * with them. performFiltering runs on the Filter's worker thread, and publishResults on the UI
 * thread swaps the list and notifies observers once.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggests the stations, places and addresses whose names hold the typed text, accents, hyphens
 * and case aside (French names); the names starting with it come first.
 */
public class FrenchArrayAdapter<T> extends ArrayAdapter<T> implements Filterable {

	private final StationManager stationManager;

	private final Filter filter = new Filter() {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// An empty or null text gives an empty list without a query, so clearing the field
			// empties the dropdown.
			List<ItineraryPoint> points = TextUtils.isEmpty(constraint) ? new ArrayList<ItineraryPoint>()
					: stationManager.contains(constraint.toString(), true);
			FilterResults results = new FilterResults();
			results.values = points;
			results.count = points.size();
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// With notify-on-change off, clear and addAll do not each refresh the list;
			// notifyDataSetChanged below refreshes it once.
			setNotifyOnChange(false);
			clear();
			// The cast holds only while T is ItineraryPoint or a supertype; each row shows the
			// item's toString.
			addAll((List<T>) results.values);
			notifyDataSetChanged();
		}
	};

	public FrenchArrayAdapter(Context context) {
		super(context, android.R.layout.simple_dropdown_item_1line);
		stationManager = StationManager.getInstance(context);
	}

	@Override
	public Filter getFilter() {
		return filter;
	}
}
