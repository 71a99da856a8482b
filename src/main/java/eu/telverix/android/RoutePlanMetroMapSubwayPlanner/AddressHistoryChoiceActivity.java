/*
 * Shows each stored address search as one line of text and, on a tap, geocodes that same text with
 * Nominatim inside the map's bounds. The first address left by LocationUtil.filterList becomes the
 * returned result, holding its point and its complete address. A failed request or an empty match
 * shows a toast, sets no result and leaves the list open, so the user can try another row. The
 * searches list is filled once in onCreate and read by position in onItemClick, so each row's
 * index is also its index in that list.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.SearchAddressHistory;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.SearchAddressHistoryManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.SearchResult;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.LocationUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.bonuspack.location.GeocoderNominatim;
import org.osmdroid.util.GeoPoint;

/**
 * The recent address searches of the address tab: the one chosen is geocoded again and returned as
 * the SearchResult that SearchOptionsFragment.processActivityResult reads (request 1007).
 */
public class AddressHistoryChoiceActivity extends AbstractActionBarActivityBase implements AdapterView.OnItemClickListener {

	/**
	 * Key of the SearchResult extra in the result Intent; the caller must read it under this same
	 * string.
	 */
	public static final String CHOSEN_RECENT_SEARCH_ID = "chosen_recent_search_id";

	/**
	 * One display string per history entry, in findAll order; the adapter shows this list and
	 * onItemClick reads it by the clicked position.
	 */
	private final List<String> searches = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_list);
		setTitle(R.string.recent_addresses);

		for (SearchAddressHistory history : SearchAddressHistoryManager.getInstance(this).findAll()) {
			String address = history.getAddress().trim();
			// Only the address is trimmed; with no number the row is the address alone, otherwise
			// number "12" and address "rue de Rivoli" give "12 rue de Rivoli".
			searches.add(TextUtils.isEmpty(history.getAddressNo()) ? address : history.getAddressNo() + " " + address);
		}
		ListView list = (ListView) findViewById(R.id.choice_list);
		TextView empty = (TextView) findViewById(R.id.choice_empty);
		empty.setText(R.string.no_recent_addresses);
		// When findAll returns nothing, this message replaces the list.
		list.setEmptyView(empty);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, searches));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<Address> found;
		try {
			// The displayed string itself is what gets geocoded, asking for up to 100 candidates
			// within the map's bounding coordinates.
			found = LocationUtil.filterList(this, new GeocoderNominatim(this).getFromLocationName(searches.get(position), 100,
					getCoordinate(R.integer.map_max_lat), getCoordinate(R.integer.map_min_lat),
					getCoordinate(R.integer.map_max_lon), getCoordinate(R.integer.map_min_lon)));
		} catch (IOException e) {
			// An IOException, for example with no network, ends the click here with no result set.
			Toast.makeText(this, R.string.couldnt_connect_to_server, Toast.LENGTH_LONG).show();
			return;
		}
		// filterList may remove every candidate; then nothing is returned either.
		if (found.isEmpty()) {
			Toast.makeText(this, R.string.no_address_found, Toast.LENGTH_LONG).show();
			return;
		}
		Address address = found.get(0);
		SearchResult result = new SearchResult(new GeoPoint(address.getLatitude(), address.getLongitude()),
				LocationUtil.getCompleteAddress(address, LocationUtil.POSTAL_CODE_REGEX));
		setResult(RESULT_OK, new Intent().putExtra(CHOSEN_RECENT_SEARCH_ID, result));
		finish();
	}

	private double getCoordinate(int id) {
		// The integer resource holds degrees times a million, so 48856600 gives 48.8566.
		return getResources().getInteger(id) / 1e6;
	}
}
