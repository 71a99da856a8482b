/*
 * Builds one list of favourites in two passes: favourite stations first, then address bookmarks
 * that AddressBookmarkManager turns into FavoriteVO. It shows each entry with its type's icon and
 * its name. That same list feeds both the adapter rows and the click handler, which returns the
 * clicked entry's name, reference id, type and itinerary point id as extras and finishes. The
 * title comes from the TITLE extra of the starting Intent.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressBookmarkManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.FavoriteVO;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The favourites chooser of the station tab: lists the favourite stations and addresses, and returns
 * the one chosen in the extras that SearchOptionsFragment.processActivityResult reads.
 */
public class StationChoiceActivity extends AbstractActionBarActivityBase implements AdapterView.OnItemClickListener {

	/**
	 * TITLE is read from the starting Intent; the other four keys name the result extras, and the
	 * caller must read them under these exact strings.
	 */
	public static final String TITLE = "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.PlacesOfInterestActivity.TITLE";
	public static final String FAV_NAME = "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.PlacesOfInterestActivity.FAV_NAME";
	public static final String FAV_REF_ID = "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.PlacesOfInterestActivity.FAV_REF_ID";
	public static final String FAV_TYPE = "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.PlacesOfInterestActivity.FAV_TYPE";
	public static final String FAV_ITIN_ID = "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.PlaceOfInterestActivity.FAV_ITIN_ID";

	/**
	 * Stations come first, then bookmarks; index i is row i of the adapter, which lets onItemClick
	 * map a position straight to an entry.
	 */
	private final List<FavoriteVO> favorites = new ArrayList<FavoriteVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_list);
		setTitle(getIntent().getStringExtra(TITLE));

		// a station on several lines is one favourite; its points are found by the station's id
		Set<String> names = new HashSet<String>();
		for (Station station : StationManager.getInstance(this).findAllFavorites(false)) {
			if (names.add(station.getName())) {
				// The station's id fills two of the arguments; onItemClick returns both the
				// reference id and the itinerary point id.
				favorites.add(new FavoriteVO(station.getId(), station.getName(), ItineraryPointType.STATION, null, station.getId()));
			}
		}
		AddressBookmarkManager bookmarkManager = AddressBookmarkManager.getInstance(this);
		for (AddressBookmark bookmark : bookmarkManager.findAll()) {
			favorites.add(bookmarkManager.toFavoriteVO(bookmark));
		}

		// Each row map binds "icon" to android.R.id.icon and "name" to text1, following the from
		// and to arrays passed to the adapter below, so the keys must match those arrays.
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (FavoriteVO favorite : favorites) {
			Map<String, Object> row = new HashMap<String, Object>();
			// SimpleAdapter sets an Integer value on an ImageView as an image resource id.
			row.put("icon", favorite.getType().getIconRes());
			row.put("name", favorite.getName());
			rows.add(row);
		}
		ListView list = (ListView) findViewById(R.id.choice_list);
		TextView empty = (TextView) findViewById(R.id.choice_empty);
		// Shown when there are neither favourite stations nor bookmarks.
		empty.setText(R.string.no_favorites);
		list.setEmptyView(empty);
		list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.activity_list_item,
				new String[] { "icon", "name" }, new int[] { android.R.id.icon, android.R.id.text1 }));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FavoriteVO favorite = favorites.get(position);
		Intent data = new Intent();
		data.putExtra(FAV_NAME, favorite.getName());
		data.putExtra(FAV_REF_ID, favorite.getReferenceId());
		// putExtra needs the type to be Serializable or Parcelable for this to compile.
		data.putExtra(FAV_TYPE, favorite.getType());
		data.putExtra(FAV_ITIN_ID, favorite.getItineraryPointId());
		// Leaving by back instead gives the caller RESULT_CANCELED with no data.
		setResult(RESULT_OK, data);
		finish();
	}
}
