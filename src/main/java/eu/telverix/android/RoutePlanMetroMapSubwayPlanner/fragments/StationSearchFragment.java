/*
 * Runs the single-box location search screen: it looks up stations, other itinerary points and
 * earlier typed addresses, then hands the chosen point to the hosting RoutePlan activity to draw
 * on the map. onCreateView loads the four manager singletons into static fields. onViewCreated
 * then wires the input box and buttons to listener objects, and onResume runs any search name left
 * in shared preferences. Both fillLocation and prefillSearch end in searchLocations, which sets
 * the static selectedPoint and calls showSelectedOnMap. The static accessors at the end give
 * outside code access to a fragment's private fields and actions.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import de.greenrobot.dao.DaoException;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.StationChoiceActivity;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.adapter.FrenchArrayAdapter;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressHistory;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressBookmarkManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressHistoryManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomProgress;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.InstantAutoComplete;

import java.util.List;

import unnamed.StationRootClickListener;
import unnamed.StationSearchButtonListener;
import unnamed.StationToastRunnable;
import unnamed.StationSearchActionListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchItemClickListener;
import unnamed.ClearTextClickListener;
import unnamed.StationListClickListener;
import unnamed.FavoritesTabClickListener;
import unnamed.HistoryTabClickListener;
import unnamed.NearestStationClickListener;

public class StationSearchFragment extends AbstractFragmentsBase {
    public static final String STATION_FROM_STATION = "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.StationSearchFragment.STATION_FROM_STATION";
    public static final String SHOW_FAVORITES = "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.StationSearchFragment.SHOW_FAVORITES";

    /**
     * Static, so every instance of the fragment shares these managers; they are assigned in
     * onCreateView, which must run before setUpViews or onResume use them.
     */
    private static StationManager stationManager;
    private static AddressBookmarkManager addressBookmarkManager;
    private static AddressHistoryManager addressHistoryManager;
    private static SharedPreferenceManager sharedPreferenceManager;

    /** Currently selected point location. */
    private static ItineraryPoint selectedPoint = null;

    /**
     * Written and read only through the static getProgress and setProgress below.
     */
    private CustomProgress progress = null;
    private InstantAutoComplete searchInput = null;
    private Button searchButton = null;

    /** Location kept for the search listeners. */
    private Location location = null;

    /**
     * Sets defaults for location point.
     */
    public void reset() {
        // selectedPoint is static, so this clears the selection for every instance of the
        // fragment, not just this one.
        setSelectedPoint(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        stationManager = StationManager
                .getInstance(getActivity());

        sharedPreferenceManager = SharedPreferenceManager
                .getInstance(getActivity());

        addressBookmarkManager = AddressBookmarkManager
                .getInstance(getActivity());

        addressHistoryManager = AddressHistoryManager
                .getInstance(getActivity());

        View rootView = inflater.inflate(
                R.layout.fragment_searchlocation, container, false);

        // With no options menu, the host does not call onCreateOptionsMenu on this fragment; if it
        // is called anyway, the menu is emptied.
        setHasOptionsMenu(false);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        Log.d("Route Plan", "location search frag: onCreateOptionsMenu");
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so getView() inside setUpViews returns the inflated layout
        // rather than null.
        setUpViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-empty name stored here makes prefillSearch search for it each time the fragment
        // resumes, until prefillSearch clears it.
        String stationName = sharedPreferenceManager.getSearchLocationPrefilledName();
        prefillSearch(stationName);
    }

    /**
     * Sets up main view.
     */
    private void setUpViews() {
        // Every listener receives this fragment so it can reach the fragment's state through the
        // static accessors.
        getView().setOnClickListener(new StationRootClickListener(this));

        searchInput = (InstantAutoComplete) getView().findViewById(
                R.id.destination_edittext);

        searchInput
                .setOnEditorActionListener(new StationSearchActionListener(this));

        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        FrenchArrayAdapter autoCompleteAdapter = new FrenchArrayAdapter<>(
                getActivity());

        searchInput.setAdapter(autoCompleteAdapter);

        searchInput
                .setOnItemClickListener(new SearchItemClickListener(this, autoCompleteAdapter));

        getView().findViewById(R.id.clear_image_destination)
                .setOnClickListener(new ClearTextClickListener(this));

        // The station list is loaded once, when the view is built, and handed to the chooser
        // button's listener; it is not reloaded on later clicks.
        List<ItineraryPoint> stations = stationManager.findItineraryPointsByType(ItineraryPointType.STATION);

        getView().findViewById(R.id.station_chooser_button).setOnClickListener(
                new StationListClickListener(this, stations));

        getView().findViewById(R.id.favorites_tab)
                .setOnClickListener(new FavoritesTabClickListener(this));

        getView().findViewById(R.id.history_tab)
                .setOnClickListener(new HistoryTabClickListener(this));

        ImageView gps = (ImageView) getView().findViewById(
                R.id.geolocation_button);

        gps.setOnClickListener(new NearestStationClickListener(this));

        searchButton = (Button) getView().findViewById(R.id.arrow_button);
        searchButton.setOnClickListener(new StationSearchButtonListener(this));

        // Favorite details arrive as fragment arguments; only FAV_NAME is tested, so the other
        // three keys are assumed present whenever it is.
        if (getArguments() != null && getArguments().containsKey(
                StationChoiceActivity.FAV_NAME)) {
            String name = getArguments().getString(
                    StationChoiceActivity.FAV_NAME);
            long referenceId = getArguments().getLong(
                    StationChoiceActivity.FAV_REF_ID);
            // A missing FAV_TYPE yields a null type, and fillLocation would then throw when it
            // calls type.equals.
            ItineraryPointType type = (ItineraryPointType) getArguments()
                    .getSerializable(StationChoiceActivity.FAV_TYPE);
            long pointId = getArguments().getLong(
                    StationChoiceActivity.FAV_ITIN_ID);
            // shown once: the tab's view is made again each time the tab is chosen
            getArguments().remove(StationChoiceActivity.FAV_NAME);

            // once this page is on the back stack: RoutePlan clears the map's result as the back stack changes
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    // The posted runnable can run after the fragment has been detached; when
                    // getActivity() is null the fill is skipped.
                    if (getActivity() != null) {
                        fillLocation(pointId, name, referenceId, type);
                    }
                }
            });
        }
    }

    /**
     * Puts the given text into the search box, if it exists.
     */
    private void setSearchText(String locationName) {
        // Guards against a call made before setUpViews has found the box.
        if (searchInput != null) {
            searchInput.setText(locationName);
        }
    }

    /**
     * Open the activity to choose the location.
     */
    private void openStationChooser() {
        // The cast assumes the host activity is a RoutePlan.
        RoutePlan activity = (RoutePlan) getActivity();
        // remove keyboard when show list of destination
        activity.hideKeyboard();
        Intent intent = new Intent(getActivity(), StationChoiceActivity.class);
        intent.putExtra("eu.telverix.android.RoutePlanMetroMapSubwayPlanner.PlacesOfInterestActivity.TITLE",
                getString(R.string.my_stations));
        // Started from the activity rather than the fragment, so the result with request code 1004
        // is delivered to the activity's onActivityResult.
        getActivity().startActivityForResult(intent, 1004);
    }

    /**
     * Searches all location types for the text in the search box.
     */
    private void searchAllLocations() {
        // -1 is not greater than 0, so searchLocations searches by the typed text instead of by
        // id.
        searchLocations(-1, ItineraryPointType.ALL);
    }

    /**
     * Search for Location (station, POI, etc.), and update map with it's
     * marker.
     *
     * @param referenceId The reference ID of the point for the type.
     * @param type The type of address to search for.
     */
    private void searchLocations(long referenceId, ItineraryPointType type) {
        RoutePlan activity = (RoutePlan) getActivity();
        // remove keyboard when launch search
        activity.hideKeyboard();

        // get what is in the search box
        String content = searchInput.getText().toString();

        Log.v("Route Plan", "Searching for = " + content);

        // An empty box shows a toast and stops before any selection or lookup happens.
        if (TextUtils.isEmpty(content)) {
            showToast(getActivity(), getResources().getString(
                    R.string.search_in_blank));
            return;
        }

        // When the box still holds the text of the current selection, for example after
        // fillLocation matched an address, that point is shown without another lookup.
        if (selectedPoint != null
                && selectedPoint.toString().equals(content)) {
            showSelectedOnMap();
            return;
        }

        List<ItineraryPoint> locations = null;
        // A positive reference id looks the point up by type and id; for example fillLocation with
        // id 7 queries findLocationsById(type, 7). An id of 0 or less falls back to a name search
        // on the box text.
        if (referenceId > 0) {
            locations = stationManager
                    .findLocationsById(type, referenceId);
        } else {
            locations = stationManager.findLocationsByName(content);
        }

        // Only the first match is used; with several stations of the same name, the others are
        // ignored.
        if (locations != null && !locations.isEmpty()) {
            selectedPoint = locations.get(0);
            showSelectedOnMap();
        } else {
            // testing if this exists
            AddressHistory visited = addressHistoryManager
                    .findByNameOrAddress(content);

            // The fallback is an earlier typed address, matched by name or address; its converted
            // point becomes the selection.
            if (visited != null) {
                selectedPoint = visited.toItineraryPoint();
                showSelectedOnMap();
            } else {
                showToast(getActivity(),
                        getString(R.string.cannot_determine_location));
            }
        }
    }

    /**
     * This autofills the search box and should search for the station.
     *
     * @param stationName
     */
    private void prefillSearch(String stationName) {
        // Null and "" both count as empty, so nothing runs when no name is waiting.
        if (!TextUtils.isEmpty(stationName)) {
            // reset so we dont keep prefilling
            sharedPreferenceManager.setSearchLocationPrefilledName("");

            Log.d("Route Plan", "Displaying station for search route");

            // Sets the text first because searchLocations reads its query from the box.
            searchInput.setText(stationName);
            searchAllLocations();
        }
    }

    /**
     * Gets selected position by user when opening this activity.
     *
     * @param pointReferenceId
     * @param name
     * @param referenceId
     * @param type
     */
    public void fillLocation(long pointReferenceId, String name, long referenceId,
            ItineraryPointType type) {
        // Cleared first so that a selection left from an earlier search cannot short-circuit
        // searchLocations.
        selectedPoint = null;
        searchInput.setText(name);

        // Only addresses are resolved here. The loop keeps the point whose reference id matches,
        // and searchLocations then shows it directly if its text equals the name just set.
        if (type.equals(ItineraryPointType.ADDRESS)) {
            List<ItineraryPoint> points = stationManager.findLocationsById(
                    type, pointReferenceId);

            for (ItineraryPoint point : points) {
                if (point.getReferenceId() == referenceId) {
                    selectedPoint = point;
                    break;
                }
            }

        }

        // For non-address types, or when no address point matched, the search goes through the id
        // lookup in searchLocations.
        searchLocations(pointReferenceId, type);
    }

    /**
     * Show selected point on map.
     */
    private void showSelectedOnMap() {
        RoutePlan routePlan = (RoutePlan) getActivity();

        // A null activity means the fragment is detached, and nothing is shown.
        if (routePlan != null) {
            // Callers set selectedPoint before calling, so it is expected to be non-null here.
            if(selectedPoint.getItineraryPointType().equals(ItineraryPointType.ADDRESS)){
                try {
                    addressBookmarkManager
                            .findById(selectedPoint.getReferenceId());
                }catch(DaoException exception){
                    Log.d("Route Plan", "AddressBookmark not found in table");
                    showToast(getActivity(), getString(R.string.cannot_determine_location));
                }
            }

            // Reached even when the bookmark lookup above threw DaoException, so the toast and the
            // map result can both appear.
            routePlan.showStationMapResults(selectedPoint);
        }
    }

    /**
     * Displays any alerts to the user.
     *
     * @param act
     * @param content
     */
    private static void showToast(Activity act, String content) {
        // Posts the runnable to the activity's UI thread, so callers need not be on that thread;
        // act must not be null.
        act.runOnUiThread(new StationToastRunnable(act, content));
    }

    /**
     * Gets the progress of the given fragment.
     */
    public static CustomProgress getProgress(StationSearchFragment fragment) {
        return fragment.progress;
    }

    /**
     * Sets the progress of the given fragment.
     */
    public static CustomProgress setProgress(StationSearchFragment fragment, CustomProgress progress) {
        // Returns the value it was given, so the caller can assign and use it in one expression.
        fragment.progress = progress;
        return progress;
    }

    /**
     * Gets the location of the given fragment.
     */
    public static Location getLocation(StationSearchFragment fragment) {
        return fragment.location;
    }

    /**
     * Sets the location of the given fragment.
     */
    public static Location setLocation(StationSearchFragment fragment, Location location) {
        fragment.location = location;
        return location;
    }

    /**
     * Get the currently selected point.
     */
    public static ItineraryPoint getSelectedPoint() {
        // Shared across all fragment instances because the field is static.
        return selectedPoint;
    }

    /**
     * Sets the selected point.
     */
    public static ItineraryPoint setSelectedPoint(ItineraryPoint point) {
        selectedPoint = point;
        return point;
    }

    /**
     * Gets the search input of the given fragment.
     */
    public static InstantAutoComplete getSearchInput(StationSearchFragment fragment) {
        return fragment.searchInput;
    }

    /**
     * Searches all location types in the given fragment.
     */
    public static void searchAll(StationSearchFragment fragment) {
        // Lets code outside the class start an all-type search on a given fragment, since
        // searchAllLocations is private.
        fragment.searchAllLocations();
    }

    /**
     * Change the text in the search box of the given fragment.
     */
    public static void setSearchTextFor(StationSearchFragment fragment, String name) {
        fragment.setSearchText(name);
    }

    /**
     * Opens the station chooser from the given fragment.
     */
    public static void openStationChooserFor(StationSearchFragment fragment) {
        fragment.openStationChooser();
    }

    public static StationManager getStationManager() {
        return stationManager;
    }

    public static AddressBookmarkManager getAddressBookmarkManager() {
        return addressBookmarkManager;
    }

    public static AddressHistoryManager getAddressHistoryManager() {
        return addressHistoryManager;
    }
}
