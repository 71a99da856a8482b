/*
 * Lets the user type a street (and, depending on the app's layout resources, a house number), then
 * normalizes it and geocodes it through the Nominatim service within a bounding box read from
 * integer resources. initViews connects the views to listener objects. Those objects reach back
 * into the fragment's private members through the public static bridge methods near the end.
 * performSearch hides the keyboard, checks connectivity and hands the text to an
 * AddressSearchTask, and geocodeAddress does the network lookup. A chosen history entry is stored
 * in two static fields shared by every instance and then passed to the RoutePlan activity.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.location.Address;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.AnalyticsHelper;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.AnalyticsHelper.AnalyticsEventCategory;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.Connectivity;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressBookmarkManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.SearchResult;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.LocationUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.osmdroid.bonuspack.location.GeocoderNominatim;
import org.osmdroid.util.GeoPoint;

import unnamed.AddressRootClickListener;
import unnamed.AddressSearchActionListener;
import unnamed.StreetTextWatcher;
import unnamed.HouseNoTextWatcher;
import unnamed.StreetClearClickListener;
import unnamed.HouseNoClearClickListener;
import unnamed.AddressSearchButtonListener;
import unnamed.AddressHistoryClickListener;
import unnamed.ToastRunnable;
import unnamed.AddressSearchTask;

public class AddressSearchFragment extends AbstractFragmentsBase {

    public static final String ADDRESS_HISTORY_SHARED_PREFS_FOLDER = "ADDRESS_HISTORY_SHARED_PREFS_FOLDER";

    private EditText streetEdit;
    private EditText houseNoEdit;
    private Button searchButton;

    public SharedPreferences prefs;
    /**
     * Set in initViews. When true, the house number field is hidden, gets no text watcher, and its
     * text is never read, so the search receives null for the house number.
     */
    public boolean houseNoIsNull = false;
    private GeocoderNominatim geocoder;

    private AddressBookmarkManager bookmarkManager;

    public ArrayList<String> addressHistoryList = new ArrayList<String>();

    private ListView resultsList = null;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.address_search_frag, container, false);
        // The geocoder and bookmark manager are only created here, so geocodeAddress and
        // fillAddressById depend on onCreateView having run first.
        geocoder = new GeocoderNominatim(getActivity());
        bookmarkManager = AddressBookmarkManager.getInstance(getActivity());
        setHasOptionsMenu(false);
        return v;
    }

    /**
     * Clears every item from the menu, so no options are shown while this fragment is displayed.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d("Route Plan", "address search frag: onCreateOptionsMenu");
        menu.clear();
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        Connectivity.isInternetAvailable(getActivity());
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Uses getView(), which is non-null only after the view exists, so this is called from
     * onViewCreated.
     */
    private void initViews() {
        resultsList = (ListView) getView().findViewById(R.id.address_results_list);
        View footer = getActivity().getLayoutInflater().inflate(R.layout.address_history_footer, null);
        // The footer is added with no data object and as not selectable, so tapping it does not
        // count as picking a list item.
        resultsList.addFooterView(footer, null, false);

        getView().setOnClickListener(new AddressRootClickListener(this));


        streetEdit = (EditText) getView().findViewById(R.id.street_name_edittext);
        try {
            houseNoEdit = (EditText) getView().findViewById(R.id.house_no_edittext);
            houseNoIsNull = false;
        } catch (Exception e) {
            e.printStackTrace();
            houseNoIsNull = true;
        }
        // This resource check replaces the flag set by the try block. getIdentifier returns 0 when
        // no layout named more_info_frag exists, which keeps the house number field. Any other id
        // hides it.
        int id = getActivity().getResources().getIdentifier("more_info_frag", "layout", getActivity().getPackageName());
        if (id == 0) {
            houseNoIsNull = false;
        } else {
            houseNoIsNull = true;
        }
        if (houseNoIsNull) {
            houseNoEdit.setVisibility(View.GONE);
        }
        streetEdit.setOnEditorActionListener(new AddressSearchActionListener(this));
        streetEdit.addTextChangedListener(new StreetTextWatcher(this));
        if (!houseNoIsNull) {
            houseNoEdit.addTextChangedListener(new HouseNoTextWatcher(this));
        }
        getView().findViewById(R.id.street_clear_button).setOnClickListener(
                new StreetClearClickListener(this));
        getView().findViewById(R.id.house_no_clear_button).setOnClickListener(
                new HouseNoClearClickListener(this));
        searchButton = (Button) getView().findViewById(R.id.search_button);
        searchButton.setOnClickListener(new AddressSearchButtonListener(this));
        getView().findViewById(R.id.btn_action).setOnClickListener(new AddressHistoryClickListener(this));
    }

    /**
     * When Connectivity reports no internet, nothing happens beyond hiding the keyboard. An empty
     * street shows a toast instead of starting a search.
     */
    private void performSearch() {
        ((RoutePlan) getActivity()).hideKeyboard();
        if (Connectivity.isInternetAvailable(this.getActivity())) {
		    String streetText = streetEdit.getText().toString();
		    String houseNoText = null;
		    if (!houseNoIsNull) {
		        houseNoText = houseNoEdit.getText().toString();
		    }

		    if (TextUtils.isEmpty(streetText)) {
		        showToastOnUiThread(getActivity(), getResources().getString(
		            R.string.no_street_entered));
		    } else {
		        // Normalized before both the analytics event and the search, so both see the same
		        // text. The event receives a lowercased copy.
		        streetText = LocationUtil.normalizeAddress(streetText);
		        AnalyticsHelper
		            .raiseEvent(getActivity(), AnalyticsEventCategory.Search, "search",
		                streetText.toLowerCase());
		        // houseNoText is null here when the house number field is hidden.
		        new AddressSearchTask(this, streetText, houseNoText).execute();
		    }
        }
    }

    /**
     * Static, so the last chosen history result is shared across all instances and outlives any
     * single fragment. It is read back through the static getters and showResults.
     */
    private static GeoPoint historyGeoPoint = null;
    private static String historyAddressText = null;

    public static GeoPoint getHistoryGeoPoint() {
        return historyGeoPoint;
    }


    public static String getHistoryAddressText() {
        return historyAddressText;
    }

    /**
     * Returns an empty list for an empty street. Otherwise it returns up to 100 matches inside the
     * resource bounding box, or null when the service cannot be reached.
     */
    private List<Address> geocodeAddress(String streetText, String houseNoText) {
        List<Address> addresses;
        if (TextUtils.isEmpty(streetText)) {
            addresses = Collections.emptyList();
        } else {
            addresses = new ArrayList<Address>();
            try {
                Log.i("Route Plan", "searching address : " + streetText);
                addresses =
                    geocoder.getFromLocationName(streetText, 100, getCoordinate(R.integer.map_min_lat),
                        getCoordinate(R.integer.map_min_lon), getCoordinate(R.integer.map_max_lat),
                        getCoordinate(R.integer.map_max_lon));
            } catch (IOException e) {
                Log.e("Route Plan", "Couldn't access geocoder nominatim service", e);
                AnalyticsHelper.raiseEvent(getActivity(), AnalyticsEventCategory.Search, "address",
                    "geocoder server unreachable");
                showToastOnUiThread(getActivity(), getString(R.string.couldnt_connect_to_server));
                // Returning null rather than an empty list marks a connection failure, after the
                // toast and analytics event have already been issued.
                return null;
            }
            Log.i("Route Plan", "Found results: " + (addresses != null ? "" + addresses.size() : "NULL"));
        }
        return addresses;
    }

    /**
     * Coordinates are stored as integers in millionths of a degree. For example, a resource value
     * of 12345678 gives 12.345678.
     */
    private double getCoordinate(int id) {
        return getResources().getInteger(id) / 1e6;
    }

    /**
     * Posts the toast to the UI thread, so it can be called from the background geocoding path in
     * geocodeAddress.
     */
    private static void showToastOnUiThread(Activity activity, String text) {
        activity.runOnUiThread(new ToastRunnable(activity, text));
    }

    /**
     * Loads the bookmark's address into the street field, hides the results list and searches at
     * once. The house number field is left unchanged.
     */
    public void fillAddressById(long id) {
        AddressBookmark bookmark = bookmarkManager.findById(id);
        streetEdit.setText(bookmark.getAddress());
        resultsList.setVisibility(View.GONE);
        performSearch();
    }

    /**
     * The argument is not read. The activity receives the values currently held in the static
     * history fields.
     */
    private void showResults(Fragment irrelevant) {
        RoutePlan routePlanActivity = (RoutePlan) getActivity();
        if (routePlanActivity != null) {
            routePlanActivity.showAddressResults(historyGeoPoint, historyAddressText);
        }
    }

    /**
     * The static fields are set first because showResults reads them rather than the SearchResult.
     */
    public void fillAddressFromHistory(SearchResult searchResult) {
        historyGeoPoint = searchResult.geoPoint;
        historyAddressText = searchResult.addressText;
        showResults(this);
    }

    public static void showToastOnUi(Activity activity, String text) {
        showToastOnUiThread(activity, text);
    }

    /**
     * Like the other public static methods below, this is a bridge that lets outside classes call
     * private members. It returns the raw geocoder list, which is null on connection failure.
     */
    public static List searchAddresses(AddressSearchFragment addressSearchFragment, String streetText,
        String houseNoText) {
        return addressSearchFragment.geocodeAddress(streetText, houseNoText);
    }

    public static void startSearch(AddressSearchFragment addressSearchFragment) {
        addressSearchFragment.performSearch();
    }

    public static void showResultsFor(AddressSearchFragment addressSearchFragment, Fragment irrelevant) {
        addressSearchFragment.showResults(irrelevant);
    }

    public static EditText getStreetEdit(AddressSearchFragment addressSearchFragment) {
        return addressSearchFragment.streetEdit;
    }

    public static ListView getResultsList(AddressSearchFragment addressSearchFragment) {
        return addressSearchFragment.resultsList;
    }

    public static EditText getHouseNoEdit(AddressSearchFragment addressSearchFragment) {
        return addressSearchFragment.houseNoEdit;
    }

    public static String setHistoryAddressText(String addressText) {
        return historyAddressText = addressText;
    }

    public static GeoPoint setHistoryGeoPoint(GeoPoint geoPoint) {
        return historyGeoPoint = geoPoint;
    }

    
}
