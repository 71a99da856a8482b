/*
 * Lets the user enter a start and a destination by typing, by picking from suggestions, a station
 * list, the search history or the current location, then searches a route on a background task.
 * When that search succeeds, it pushes a map result fragment onto the back stack. The static
 * fields fromName, toName and currentRoute carry state between these steps. Text watchers and the
 * task's onPreExecute write the names, searchRoute writes the route, and the two nested fragments
 * read it through getCurrentRoute. SearchTextResultFrag draws that route as rows of walking,
 * transfer and metro pieces with a duration footer. The managers are only set once onCreateView
 * has run, so every other method depends on it having happened first.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.adapter.FrenchArrayAdapter;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.adapter.ItineraryPointIndexedAdapter;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressHistory;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.History;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressBookmarkManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressHistoryManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.HistoryManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.RouteLocationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.Route;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RouteSearchManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RouteSearchSettings;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomProgress;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.InstantAutoComplete;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.ResourceRoutePlanUtils;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.FormatUtil;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RoutePiece;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.RouteCriterion;

import java.util.List;
import java.util.concurrent.Future;
import java.util.Iterator;

import org.osmdroid.util.GeoPoint;

import unnamed.TextResultBackClickListener;
import unnamed.RouteOnMapClickListener;
import unnamed.NewSearchClickListener;
import unnamed.TextRouteSearchTask;

public class SearchFragment extends AbstractFragmentsBase {

	/**
	 * Tag of the text result fragment added by showTextSearchFragment; other code can look that
	 * fragment up with it.
	 */
	public static final String TEXT_FRAG = "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.SearchFragment.TEXT_FRAG";
	/**
	 * Argument key; bindViews reads it last and, when it holds a non-empty value, prefills the
	 * destination field with it.
	 */
	public static final String TO_LOCATION = "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.SearchFragment.TO_LOCATION";
	/**
	 * Static, so the background task reads the value the UI last wrote; the text watcher updates
	 * it on every edit and onPreExecute sets it again right before a search.
	 */
	private static String fromName = null;
	private static String toName = null;
	/**
	 * These managers are assigned in onCreateView and stay null until a SearchFragment view has
	 * been created; preferenceManager is package-visible so the nested result fragment can use it.
	 */
	private static StationManager stationManager;
	private static HistoryManager historyManager;
	static SharedPreferenceManager preferenceManager;
	/**
	 * Route found by the last successful searchRoute, or null after a failed one; the nested map
	 * and text fragments both display whatever this holds.
	 */
	private static Route currentRoute = null;
	private InstantAutoComplete fromField;
	private InstantAutoComplete toField;
	private Button searchButton;

	/**
	 * Set to null at the start of each location request and filled by the listener;
	 * keepCurrentLocation reads it.
	 */
	private Location lastLocation;
	/**
	 * Created on first use and reused. Whether it is showing also tells if a location request is
	 * still pending: the listener and the timeout each act only while it shows, so whichever comes
	 * first wins.
	 */
	private CustomProgress progressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Fetched here because bindViews (run from onViewCreated) and the search task need them
		// before any user action.
		stationManager = StationManager.getInstance(getActivity());
		historyManager = HistoryManager.getInstance(getActivity());
		preferenceManager = SharedPreferenceManager.getInstance(getActivity());
		// This fragment adds no menu items of its own.
		setHasOptionsMenu(false);

		return inflater.inflate(R.layout.search, container, false);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {

		Log.d("Route Plan", "search route frag: onCreateOptionsMenu");
		// Removes items left by other fragments so no foreign actions appear while this screen is
		// active.
		menu.clear();
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// bindViews needs getView(), which is only non-null from this point on.
		bindViews();
	}

	/**
	 * Wires every control of the search layout. Some listeners use toField before it is assigned
	 * below, which works because the callbacks only run after this method has returned.
	 */
	private void bindViews() {
		// Tapping empty space on the screen dismisses the soft keyboard.
		getView().findViewById(R.id.shtadresas_rootview).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {

				Log.v("Route Plan", "root view tapped");
				((RoutePlan) getActivity()).hideKeyboard();
			}
		});

		fromField = (InstantAutoComplete) getView().findViewById(R.id.shfrom);

		fromField.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

				String selected = parent.getItemAtPosition(position).toString();

				// The "current location" suggestion starts a location lookup; any other entry is
				// copied into the field and focus moves to the destination.
				if (selected.equals(getString(R.string.location_current_location))) {

					startLocationRequest();

				} else {

					fromField.setText(selected);
					((RoutePlan) getActivity()).hideKeyboard();
					toField.requestFocus();
				}
			}
		});

		fromField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView textView, final int actionId, final KeyEvent keyEvent) {

				// The keyboard's Next action on the start field jumps to the destination instead
				// of searching.
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					toField.requestFocus();
					return true;
				}

				return false;
			}
		});

		// keeps the static start name in sync with the field
		fromField.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(final CharSequence text, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
			}

			@Override
			public void afterTextChanged(final Editable editable) {
				fromName = editable.toString();
			}
		});

		toField = (InstantAutoComplete) getView().findViewById(R.id.shtiesiems);
		toField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView textView, final int actionId, final KeyEvent keyEvent) {

				// Both Search and Next on the destination keyboard start the search, since there
				// is no later field to move to.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| actionId == EditorInfo.IME_ACTION_NEXT) {
					startRouteSearchTask();
					return true;
				}

				return false;
			}
		});

		toField.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

				// After a pick, focus goes to the title view so neither field keeps it;
				// fillFocused then treats the start field as the one to fill.
				toField.setText(parent.getItemAtPosition(position).toString());
				((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(toField.getApplicationWindowToken(), 0);
				getView().findViewById(R.id.shsearch_title).requestFocus();
			}
		});

		// keeps the static destination name in sync with the field
		toField.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(final CharSequence text, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
			}

			@Override
			public void afterTextChanged(final Editable editable) {
				toName = editable.toString();
			}
		});

			// The station list is loaded once per view binding, and its adapter is reused each
			// time the dialog opens.
			final List<ItineraryPoint> stationList = stationManager.findItineraryPointsByType(ItineraryPointType.STATION);

			final ItineraryPointIndexedAdapter stationListAdapter = new ItineraryPointIndexedAdapter(getActivity(), stationList);

			getView().findViewById(R.id.sttiesiogenekliai).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View view) {

					final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

					builder.setAdapter(stationListAdapter, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(final DialogInterface dialogInterface, final int which) {

							// which is the tapped row's position in the adapter, so that station's
							// name becomes the destination.
							toField.setText(stationListAdapter.getItem(which).getName());
							((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(toField.getApplicationWindowToken(), 0);
							getView().findViewById(R.id.shsearch_title).requestFocus();

						}
					});

					final AlertDialog alert = builder.create();
					alert.getListView().setAdapter(stationListAdapter);
					alert.show();
				}
			});

		// Suggestion adapters for both fields; their content comes from FrenchArrayAdapter.
		fromField.setAdapter(new FrenchArrayAdapter<String>(getActivity()));
		toField.setAdapter(new FrenchArrayAdapter<String>(getActivity()));
		
		getView().findViewById(R.id.shshowmap).setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(final View view) {
				
				// Passing null clears any prefilled name in preferences before switching to the
				// map tab.
				showStationInSearchTab(null);
			}
		});

		getView().findViewById(R.id.sthome).setOnClickListener(new View.OnClickListener() {

			@Override
			public
			void onClick(final View view) {
				// Puts the current-location label in the field and fetches a fix;
				// keepCurrentLocation then saves the coordinates under that same label so the
				// search can resolve it.
				fromField.setText(getString(R.string.location_current_location));
				startLocationRequest();
			}
		});

		getView().findViewById(R.id.sthome2).setOnClickListener(new View.OnClickListener() {

			@Override
			public
			void onClick(final View view) {
				// Same as the start button, but for the destination field.
				toField.setText(getString(R.string.location_current_location));
				startLocationRequest();
			}
		});

		((ImageView) getView().findViewById(R.id.pick_location)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				// Clears the start field; the text watcher then sets fromName to an empty string.
				fromField.setText("");
			}
		});

		((ImageView) getView().findViewById(R.id.swap)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				// Clears the destination field; the text watcher then sets toName to an empty
				// string.
				toField.setText("");
			}
		});

		searchButton = (Button) getView().findViewById(R.id.shsearch);
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {

				startRouteSearchTask();
			}
		});

		getView().findViewById(R.id.shhist).setOnClickListener(new View.OnClickListener() {

			@Override
			public
			void onClick(final View view) {
				((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(toField.getApplicationWindowToken(), 0);
				View v = getView().findViewById(R.id.shhist);
				PopupMenu popup = new PopupMenu(getActivity(), v);
				// Each menu item id is the row's index in historyItems: the first route gets id 0,
				// the third gets 2. The click handler uses that id to index back into the list.
				List<History> historyItems = historyManager.getAllRoutes();
				int uniqueID = 0;
				for (History history : historyItems)
				{
					popup.getMenu().add(Menu.NONE, uniqueID, Menu.NONE, history.getStart() + " > " + history.getFinish());
					uniqueID++;
				}

				// A count of zero means there is no saved history, so a hint and a toast are shown
				// instead of an empty popup.
				if (uniqueID == 0)
				{
					String message = getString(R.string.history_hint);
					toField.setHint(message);
					Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
				}
				else
				{
					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
	
						@Override
						public boolean onMenuItemClick(MenuItem item) {
							// Turns the index back into the History record and passes its database
							// id on; fillInHistory reloads the record and starts the search.
							fillInHistory(historyItems.get(item.getItemId()).getId());
							return true;
						}
					});
					popup.show();
				}
			}
		});

		getView().findViewById(R.id.deleteSearchEndText).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {

				// Opens the text result screen for the route currently held in currentRoute.
				showTextSearchFragment();
			}
		});

		// Runs after the watchers are attached, so setting the text here also updates toName.
		if (getArguments() != null) {
			String toLocation = getArguments().getString(TO_LOCATION);
			if (!TextUtils.isEmpty(toLocation)) {

				toField.setText(toLocation);
			}
		}
	}

	/**
	 * Shows the progress dialog, asks for the last known location, and posts a 15-second timeout.
	 * The dialog's showing state decides which of the two outcomes takes effect.
	 */
	private void startLocationRequest() {

		if (progressDialog == null) {
			progressDialog = new CustomProgress(getActivity());
			progressDialog.setMessage(getString(R.string.loading_message));
		}

		progressDialog.show();

		// Cleared so that a location from an earlier request is never saved for this one.
		lastLocation = null;
		RouteLocationManager.getInstance().requestLastLocation(new MyLocationListener() {

			@Override
			public void onLocationUpdated(final Location location) {
				// If the timeout already hid the dialog, a late fix is dropped and nothing is
				// saved.
				if (progressDialog != null && progressDialog.isShowing()) {

					lastLocation = location;
					keepCurrentLocation();
					// Cancels the dialog and then also hides it, so it no longer counts as
					// showing.
					progressDialog.cancel();
					progressDialog.hide();
				}
			}
		});

		// give up waiting for a location after 15 seconds
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				// Acts only if no fix arrived in time. For example, if a fix came at 3 seconds,
				// the dialog is already hidden and this does nothing.
				if (progressDialog != null && progressDialog.isShowing()) {

					showToastOnUi(getActivity(), "Can't obtain location, try again later!");
					progressDialog.cancel();
					progressDialog.hide();
				}
			}
		}, 1000 * 15);
	}
	
	/**
	 * The position found becomes the visited address that the name "Current location" stands for,
	 * so that the route search finds it by that name.
	 */
	private void keepCurrentLocation() {
		AddressHistoryManager addressHistoryManager = AddressHistoryManager.getInstance(getActivity());
		String name = getString(R.string.location_current_location);
		// Looked up by the label itself, so at most one such entry is kept and later fixes
		// overwrite it.
		AddressHistory current = addressHistoryManager.findByNameOrAddress(name);
		if (current == null) {
			// The label is stored as both name and address. Coordinates are narrowed from double
			// to float.
			addressHistoryManager.insertNewAddressHistory(name, name, (float) lastLocation.getLatitude(), (float) lastLocation.getLongitude());
		} else {
			current.setLatitude((float) lastLocation.getLatitude());
			current.setLongitude((float) lastLocation.getLongitude());
			addressHistoryManager.update(current);
		}
	}

	/**
	 * Saves the name (or null) in preferences for the other tab to read, then switches the tab
	 * host to tab index 1.
	 */
	private void showStationInSearchTab(String stationName) {

		Log.d("Route Plan", "Displaying station in Search Location: " + stationName);

		preferenceManager.setSearchLocationPrefilledName(stationName);

		((FragmentTabHost) getActivity().findViewById(R.id.search_tab_host2)).setCurrentTab(1);
	}

	private void prefillFromText(String fromText) {

		// The fields exist only after bindViews, so calls made earlier do nothing.
		if (fromField != null && toField != null) {
			fromField.setText(fromText);
			toField.requestFocus();
		}
	}
	
	
	/**
	 * Loads the history record by id and fills both fields, which updates fromName and toName
	 * through the watchers. It then searches at once.
	 */
	public void fillInHistory(long historyID) {

		History history = historyManager.findById(historyID);
		Log.v("Route Plan", "selected route history : " + history.getStart() + " > " + history.getFinish());
		fromField.setText(history.getStart());
		toField.setText(history.getFinish());
		startRouteSearchTask();
	}
	
	public void fillFocused(String text)
	{
		// Fills the destination if it has focus. Otherwise it fills the start and moves focus on,
		// so two calls in a row fill the start and then the destination.
		if (toField.hasFocus())
		{
			toField.setText(text);
			getView().findViewById(R.id.shsearch_title).requestFocus();
		}
		else
		{
			fromField.setText(text);
			toField.requestFocus();
		}
	}

	/**
	 * Hides the fragment tagged SEARCH_TAG and adds the text result fragment on the back stack, so
	 * Back removes it and shows the hidden one again.
	 */
	private void showTextSearchFragment() {

		Fragment searchResults = new SearchTextResultFrag();
		Bundle arguments = new Bundle();
		searchResults.setArguments(arguments);

		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();

		ft.hide(fragmentManager.findFragmentByTag(RoutePlan.SEARCH_TAG));
		ft.add(R.id.container_search, searchResults, TEXT_FRAG).addToBackStack("RoutePlan.BS_SEARCH_TEXT").commit();
	}

	/**
	 * Hides the keyboard and moves focus off both fields before the task copies their text in
	 * onPreExecute.
	 */
	private void startRouteSearchTask() {

		((RoutePlan) getActivity()).hideKeyboard();
		getView().findViewById(R.id.shsearch_title).requestFocus();

		new RouteSearchTask().execute();
	}

	/**
	 * Runs on the task's background thread, so toasts go through showToastOnUi. It resolves both
	 * names to routing points, blocks until the route search finishes, and stores the outcome in
	 * currentRoute. It returns true only when a route was found.
	 */
	private boolean searchRoute()
	{	
		Log.v("Route Plan", "searching from >" + fromName + "< to >" + toName + "<");
		long routeSearchStartTime = System.currentTimeMillis();

		boolean result = true;

		List<ItineraryPoint> startPointsList = stationManager.getRoutingItineraryPointsByName(fromName);
		List<ItineraryPoint> endPointsList = stationManager.getRoutingItineraryPointsByName(toName);

		// A name that matches no routing point, whether null or empty, ends the search with a
		// toast and no route.
		if (startPointsList == null || startPointsList.isEmpty() || endPointsList == null || endPointsList.isEmpty()) {
			showToastOnUi(getActivity(), getResources().getString(R.string.destination_station_is_not_found));
			Log.v("Route Plan", "For given text did not found source or destination stations");
			result = false;// no stations found
		} else {

			try {

				RouteSearchSettings searchSettings = new RouteSearchSettings(getActivity(), startPointsList, endPointsList, fromName, toName);
				RouteSearchManager routeSearchManager = RouteSearchManager.getInstance();
				Future<Route> searchTask = routeSearchManager.searchRoute(searchSettings);
				// get() blocks this background thread until the search finishes. Any failure,
				// including interruption, is caught below and leaves currentRoute null.
				currentRoute = searchTask.get();

			} catch (Exception e) {
				Log.e("Route Plan", "failed to retrieve routing points." + e.toString());
				currentRoute = null;
			}

			if (currentRoute == null) {
				showToastOnUi(getActivity(), getString(R.string.no_routes_found));
				Log.v("Route Plan", "no routes found!!");
				result = false;
			} else {
				// Elapsed time is measured from the start of this method, so it includes the point
				// lookups.
				long routeSearchTimeSpent = System.currentTimeMillis() - routeSearchStartTime;
				Log.d("Route Plan", "Find route: Took: " + routeSearchTimeSpent + "ms" + " with duration: " + currentRoute.getTravelTime());
				result = true;
			}
		}

		return result;
	}

	/**
	 * onPreExecute runs on the UI thread and copies the field texts into the static names before
	 * doInBackground reads them. onPostExecute runs on the UI thread again and acts on the result.
	 */
	private class RouteSearchTask extends AsyncTask<String, Void, Boolean> {

		@Override
		protected Boolean doInBackground(final String... strings) {

			boolean result = false;
			// Invalid input skips the search and returns false; the validation has already shown
			// the reason.
			boolean validInput = validateInput(fromName, toName);

			if (validInput) {
				
				result = searchRoute();
			}

			return result;
		}

		@Override
		protected void onPostExecute(final Boolean result) {

			// The activity may be gone or closing by the time the search ends; in that case
			// nothing is shown or saved.
			if (result && getActivity() != null && !getActivity().isFinishing()) {

				FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
				FragmentTransaction ft = fragmentManager.beginTransaction();
				SearchMapFrag routeFragment = new SearchMapFrag();
				// Adds the map fragment on the back stack; SearchMapFrag waits one message before
				// drawing the route.
				ft.add(R.id.container_search_map, routeFragment, "RoutePlan.SEARCH_MAP").addToBackStack("RoutePlan.BS_SEARCH_MAP");
				ft.show(routeFragment);
				ft.commit();
				
				//add search parameters to history
				if (!historyManager.historyExists(fromName, toName)) {
					historyManager.saveHistory(fromName, toName);
				}
			}
		}

		@Override
		protected void onPreExecute() {

			fromName = fromField.getText().toString();
			toName = toField.getText().toString();
		}
	}

	/**
	 * The checks run in order and the first failure shows a single toast: empty start, empty
	 * destination, unresolved start, unresolved destination, identical names, then each bound
	 * check. For example, "A" to "A" with both resolving fails on the identical-name check, which
	 * compares exactly and is case-sensitive.
	 */
	private boolean validateInput(String startAddress, String endAddress) {

		boolean dataValid = true;

		if (startAddress.equals("")) {
			dataValid = false;
			Log.e("Route Plan", "no starting point found");
			showToastOnUi(getActivity(), getResources().getString(R.string.start_not_found_error));
		} else if (endAddress.equals("")) {
			dataValid = false;
			Log.e("Route Plan", "no destination point found");
			showToastOnUi(getActivity(), getResources().getString(R.string.destination_not_found_error));
		} else if (stationManager.getRoutingItineraryPointsByName(startAddress) == null) {
			dataValid = false;
			Log.e("Route Plan", "no starting point found");
			showToastOnUi(getActivity(), getResources().getString(R.string.source_station_is_not_found));
		} else if (stationManager.getRoutingItineraryPointsByName(endAddress) == null) {
			dataValid = false;
			Log.e("Route Plan", "no destination point found");
			showToastOnUi(getActivity(), getResources().getString(R.string.destination_station_is_not_found));
		} else if (startAddress.equals(endAddress)) {
			dataValid = false;
			Log.e("Route Plan", "same from and to");
			showToastOnUi(getActivity(), getResources().getString(R.string.same_names));
		} else if (!isWithinBounds(startAddress)) {
			dataValid = false;
			Log.e("Route Plan", "starting point is outside bounds");
			showToastOnUi(getActivity(), getString(R.string.outside_bounds));
		}

		else if (!isWithinBounds(endAddress)) {
			dataValid = false;
			Log.e("Route Plan", "destination point is outside bounds");
			showToastOnUi(getActivity(), getString(R.string.outside_bounds));
		}

		return dataValid;
	}

	/**
	 * Only the first matching point is checked. A saved address or visited address is turned into
	 * coordinates and must lie near some station. Any other point type counts as in bounds, and a
	 * null or empty match counts as out of bounds.
	 */
	private boolean isWithinBounds(String addressName) {

		List<ItineraryPoint> points = stationManager.getRoutingItineraryPointsByName(addressName);
		boolean withinBounds = false;
		GeoPoint point = null;
		if (points != null && !points.isEmpty()) {
			ItineraryPoint itineraryPoint = points.get(0);

			if (itineraryPoint.getItineraryPointType().equals(ItineraryPointType.ADDRESS_HISTORY)) {
				AddressHistory bookmark = AddressHistoryManager.getInstance(getActivity()).findById(itineraryPoint.getReferenceId());
				point = new GeoPoint(bookmark.getLatitude().floatValue(), bookmark.getLongitude().floatValue());

			} else if (itineraryPoint.getItineraryPointType().equals(ItineraryPointType.ADDRESS)) {
				AddressBookmark bookmark = AddressBookmarkManager.getInstance(getActivity()).findById(itineraryPoint.getReferenceId());
				point = new GeoPoint(bookmark.getLatitude().floatValue(), bookmark.getLongitude().floatValue());

			}

			if (point == null) {
				withinBounds = true;
			} else {
				withinBounds = stationManager.isPointNearbyStation(point);
			}
		}

		return withinBounds;
	}

	/**
	 * On API 11 and later, the row is added at full width with wrapped height; on older versions
	 * it gets the group's default layout params.
	 */
	private static void addPieceRow(ViewGroup viewGroup, View view) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			viewGroup.addView(view, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			viewGroup.addView(view);
		}
	}
	
	public static Route getCurrentRoute() {
		return currentRoute;
	}

	/**
	 * Returns the route just stored, so callers can assign and use it in one expression.
	 */
	public static Route setCurrentRoute(Route route) {
		return currentRoute = route;
	}

	/**
	 * Callers include the background search, and toasts must be shown on the UI thread, so the
	 * toast is posted there. The activity must not be null.
	 */
	private static void showToastOnUi(final Activity activity, final String message) {

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Shows the route found on the map, once this fragment is on the back stack (any sooner,
	 * RoutePlan would clear the map's result as the back stack changes).
	 */
	public static class SearchMapFrag extends AbstractFragmentsBase {

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			new Handler().post(new Runnable() {

				@Override
				public void run() {
					// The fragment may be detached by the time the posted runnable runs; in that
					// case nothing is drawn.
					if (getActivity() != null) {
						((RoutePlan) getActivity()).showSearchMapResults(SearchFragment.getCurrentRoute());
					}
				}
			});
		}
	}

	/**
	 * Lists the route in currentRoute as rows of text and icons. It also lets the user switch the
	 * route criterion from the options menu, which reruns the search through TextRouteSearchTask.
	 */
	public static class SearchTextResultFrag extends AbstractFragmentsBase {

		/**
		 * Static entry point so code outside this class can ask a result fragment to redraw its
		 * route.
		 */
		public static void displayChosenRoute(SearchTextResultFrag frag) {
			frag.showChosenRoute();
		}

		@Override
		public void onResume() {
			super.onResume(R.string.search_results);
		}

		public void doSearch() {
			// Starts a new text search for this fragment with a null second argument.
			new TextRouteSearchTask(this,null).execute();
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.route_result_fragment, container, false);
			setHasOptionsMenu(false);
			((FrameLayout)v.findViewById(R.id.btn_back)).setOnClickListener(new TextResultBackClickListener(this));
			// Resets the flag so that only criterion changes made on the map after this point
			// trigger a re-search in onHiddenChanged.
			SearchFragment.preferenceManager.setRouteSearchCriterionChangedFromMap(false);
			return v;
		}

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			Log.d("Route Plan", "Text Result: onViewCreated");
			showChosenRoute();
		}

		public void onHiddenChanged(boolean hidden) {
			Log.d("Route Plan", "Text Result: onHiddenChanged");
			// On becoming visible after the criterion was changed from the map, the search reruns
			// if the back stack is not empty. The flag is then cleared so this happens once per
			// change.
			if (!hidden && SearchFragment.preferenceManager.routeSearchCriterionChangedFromMap()) {
				if (getActivity().getSupportFragmentManager().getBackStackEntryCount()>0) // search again only when the back stack is not empty
					new TextRouteSearchTask(this, null).execute();
				SearchFragment.preferenceManager.setRouteSearchCriterionChangedFromMap(false);
			}
			super.onHiddenChanged(hidden);
		}

		@Override
		public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
			Log.d("Route Plan", "search route text result frag: onCreateOptionsMenu");
			menu.clear();
			getActivity().setTitle(getString(R.string.action_route_search_text_result));
			inflater.inflate(R.menu.search_results_options, menu);
			Log.d("Route Plan","inflating route search criteria menu");
			MenuItem itemTime = menu.findItem(R.id.menu_choose_shortest_time);
			MenuItem itemTransfer = menu.findItem(R.id.menu_choose_least_transfers);
			// Each menu item is checked to match the criterion saved in preferences.
			itemTime.setChecked(SearchFragment.preferenceManager.getRouteSearchCriterion().equals(RouteCriterion.SHORTEST_TIME));
			itemTransfer.setChecked(SearchFragment.preferenceManager.getRouteSearchCriterion().equals(RouteCriterion.LEAST_TRANSFERS));
		}
	
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		 
		    // Handle item selection
		    boolean ret = true;
			// Each criterion item saves its choice, reruns the search, and invalidates the menu so
			// onCreateOptionsMenu checks the right item. Unknown ids return false so others can
			// handle them.
			switch (item.getItemId()) {
		        case R.id.menu_choose_shortest_time:
		        	SearchFragment.preferenceManager.setRouteSearchCriterion(RouteCriterion.SHORTEST_TIME);
			        new TextRouteSearchTask(this, null).execute();
			        getActivity().supportInvalidateOptionsMenu();
		            break;
		        case R.id.menu_choose_least_transfers:
		        	SearchFragment.preferenceManager.setRouteSearchCriterion(RouteCriterion.LEAST_TRANSFERS);
		        	new TextRouteSearchTask(this, null).execute();
		        	getActivity().supportInvalidateOptionsMenu();
		            break;
		        default:
		        	ret = false;
		    }
			return ret;
		}
	
		/**
		 * Rebuilds content_pane from scratch: a walk hint for the start if it is not a station,
		 * one row per route piece, a walk hint for the end, then the footer. Nothing is drawn when
		 * currentRoute is null.
		 */
		private void showChosenRoute() {
			if (SearchFragment.getCurrentRoute()==null) {
				Log.d("Route Plan", "Text Result: chosenRoute is null. aborting display");
			}
			else {
				Log.d("Route Plan", "Text Result: chosenRoute not null. display route");
				ViewGroup v = (ViewGroup) getView();
			
		        v.findViewById(R.id.details_btn).setOnClickListener(
		        		new RouteOnMapClickListener(this));
			
				ViewGroup content = (ViewGroup) v.findViewById(R.id.content_pane);
				content.removeAllViews();
			
				addNearestStationRow(content, SearchFragment.getCurrentRoute().getFrom().get(0), R.layout.search_result_walk_plus_direction, R.string.walk_start_hint);
			
				Iterator<RoutePiece> routeIt	= SearchFragment.getCurrentRoute().getPieces().iterator();
				int i = 0;
				boolean lastPieceWasWalking = false;
				RoutePiece piece;
			
				while(routeIt.hasNext()){
				
					piece = routeIt.next();
				
					// Walking pieces choose their row by position. With pieces [walk, metro,
					// walk], index 0 gives a walk-start row with the first station and index 2
					// gives a walk-end row with the last. A single walking piece gives a transfer
					// row with both stations. A walk between two pieces gives a transfer row that
					// names its first station only when the piece before it was also walking.
					if(piece.isWalkingPiece()){
						Log.d("Route Plan", "Walking piece: "+piece.toString());
						lastPieceWasWalking = true;
						if (i == 0 && SearchFragment.getCurrentRoute().getPieces().size()>1)
							addWalkRow(content, R.layout.search_result_walk_start, piece.getFirstStation());
						else if (i == SearchFragment.getCurrentRoute().getPieces().size()-1 && SearchFragment.getCurrentRoute().getPieces().size()>1)
							addWalkRow(content, R.layout.search_result_walk_end, piece.getLastStation());
						else if (SearchFragment.getCurrentRoute().getPieces().size()==1){
							addTransferRow(content, piece.getFirstStation(), piece.getLastStation());
						}
						else {
							RoutePiece previousPiece = i>0?SearchFragment.getCurrentRoute().getPieces().get(i-1):null;
							boolean first = previousPiece==null || previousPiece.isWalkingPiece()? true:false; 
							addTransferRow(content, first?piece.getFirstStation():null, null);
						}
					}
					else{	
						// A ride piece becomes one row with line colours, icons, direction, both
						// end stations and a station count.
						LayoutInflater inf = getActivity().getLayoutInflater();
						View pieceRoot = inf.inflate(R.layout.search_result_metro_stained_glass, content, false);
					 
						final ImageView firstStationIV = (ImageView) pieceRoot.findViewById(R.id.first_station_image);
						firstStationIV.setImageResource(ResourceRoutePlanUtils.getPathIconResource(getActivity(), piece.getFirstStation()));
					
						final ImageView lastStationIV = (ImageView) pieceRoot.findViewById(R.id.last_station_image);
						lastStationIV.setImageResource(ResourceRoutePlanUtils.getPathIconResource(getActivity(), piece.getLastStation()));
					
						pieceRoot.findViewById(R.id.piece_first_station_hook).setBackgroundColor(
								getResources().getColor(piece.getFirstStation().getColorResourceNT(getActivity())));
					
						LinearLayout top = (LinearLayout) pieceRoot.findViewById(R.id.group_for_vertical_centering_top);
						LinearLayout bottom = (LinearLayout) pieceRoot.findViewById(R.id.group_for_vertical_centering_bottom);
					
						ImageView typeIcon = (ImageView) pieceRoot.findViewById(R.id.line_type_icon_top);
						typeIcon.setImageResource(piece.getFirstStation().getBigIconResource(getActivity()));
						typeIcon = (ImageView) pieceRoot.findViewById(R.id.line_type_icon_bottom);
						typeIcon.setImageResource(piece.getFirstStation().getBigIconResource(getActivity()));
					
						ImageView lineIcon = (ImageView) pieceRoot.findViewById(R.id.line_icon_top);
					 
						int iconResource = ResourceRoutePlanUtils.getLineIconResource(piece.getFirstStation());
					
						// A line icon resource of 0 means there is no icon, so the view is removed
						// instead of showing an empty image.
						if (iconResource==0)
							lineIcon.setVisibility(View.GONE);
						else
							lineIcon.setImageResource(iconResource);
					
						lineIcon = (ImageView) pieceRoot.findViewById(R.id.line_icon_bottom);
					 					
						iconResource = ResourceRoutePlanUtils.getLineIconResource(piece.getFirstStation());
					
						if (iconResource==0)
							lineIcon.setVisibility(View.GONE);
						else
							lineIcon.setImageResource(iconResource);


						TextView tv = (TextView) pieceRoot.findViewById(R.id.train_direction);
						// The direction line stays empty when the piece has no direction name.
						String line = piece.getDirectionName()!=null? getString(R.string.direction, piece.toMultilineDirectionString()):"";
						tv.setText(line);
	
					
						TextView hook = (TextView) pieceRoot.findViewById(R.id.relative_group_for_top_hook);
						hook.setText(piece.getFirstStation().getName());
						hook = (TextView) pieceRoot.findViewById(R.id.relative_group_for_bottom_hook);
						hook.setText(piece.getLastStation().getName());
					
						TextView nbStations = (TextView) pieceRoot.findViewById(R.id.nb_of_stations);
						// Uses the station count minus one. For example, a piece through 5
						// stations shows "> " followed by the plural text for 4.
						nbStations.setText("> "+ getActivity().getResources().getQuantityString(R.plurals.stations_plural, piece.getStationsCount()-1, piece.getStationsCount()-1));

						// The first piece, or one right after a walk, shows its top layout group;
						// a ride following another ride shows the bottom one.
						if(i==0 || lastPieceWasWalking){
							top.setVisibility(View.VISIBLE);
							bottom.setVisibility(View.GONE);
						}
						else{
							top.setVisibility(View.GONE);
							bottom.setVisibility(View.VISIBLE);
						}
						lastPieceWasWalking = false;
						SearchFragment.addPieceRow(content, pieceRoot);
					}
				
					i++;
				}
			
				// Same hint as at the start, but for the first destination point.
				addNearestStationRow(content, SearchFragment.getCurrentRoute().getTo().get(0), R.layout.search_result_walk_plus_direction, R.string.walk_end_hint);
			
				showRouteSummary(v);
			}
		}

		private void showRouteSummary(View v) {
			// Travel time falls back to 0 when there is no route or it is marked unreachable.
			int travelTime = SearchFragment.getCurrentRoute() != null && !SearchFragment.getCurrentRoute().isNotReachable() ? SearchFragment.getCurrentRoute().getTravelTime():0;
			String resume = getString(R.string.text_result_duration,FormatUtil.formatRouteDuration(getActivity(), travelTime)); 	
			TextView sumTime = (TextView) v.findViewById(R.id.footer_duration); 
			sumTime.setText(resume);
			TextView fromTo = (TextView) v.findViewById(R.id.footer_from_to); 
			fromTo.setText(getString(R.string.from_to_, SearchFragment.getCurrentRoute().getFromKeyword(),SearchFragment.getCurrentRoute().getToKeyword()));
			// The new-search button is wired here, so it only works once a route has been drawn.
			v.findViewById(R.id.new_search_btn).setOnClickListener(new NewSearchClickListener(this));
		}

		/**
		 * A walk row shows one station's path icon and name and hides both line icons.
		 */
		private void addWalkRow(ViewGroup content, int layout, Station first) {
		 
			View pieceRoot = getActivity().getLayoutInflater().inflate(layout, content, false);   
		
			ImageView firstStationIV = (ImageView) pieceRoot.findViewById(R.id.icon);
			firstStationIV.setImageResource(ResourceRoutePlanUtils.getPathIconResource(getActivity(), first));
		
			TextView tv = (TextView) pieceRoot.findViewById(R.id.station_name);
			tv.setText(first.getName());
		 
			ImageView walkIconTopPortion = (ImageView) pieceRoot.findViewById(R.id.station_type);
			ImageView walkIconBottomPortion = (ImageView) pieceRoot.findViewById(R.id.station_number);

			walkIconTopPortion.setVisibility(View.GONE);
			walkIconBottomPortion.setVisibility(View.GONE);
		
			SearchFragment.addPieceRow(content, pieceRoot);
		 
		}

		/**
		 * A transfer row has two halves. A null station hides its half, so addTransferRow(content,
		 * s, null) shows only the first station.
		 */
		private View addTransferRow(ViewGroup content, Station first, Station second) {
			View pieceRoot = getActivity().getLayoutInflater().inflate(R.layout.search_result_transfer_details, content, false);
			bindStationViews(
					first,
					(ImageView) pieceRoot.findViewById(R.id.icon),
					(TextView) pieceRoot.findViewById(R.id.station_name),
					(ImageView) pieceRoot.findViewById(R.id.station_type),
					(ImageView) pieceRoot.findViewById(R.id.station_number));
		
			bindStationViews(
					second,
					(ImageView) pieceRoot.findViewById(R.id.transfer_to_icon), 
					(TextView)  pieceRoot.findViewById(R.id.station_name2),
					(ImageView) pieceRoot.findViewById(R.id.station_type2),
					(ImageView) pieceRoot.findViewById(R.id.transfer_line_type_icon_right));

			SearchFragment.addPieceRow(content, pieceRoot);
			return pieceRoot;
		}
	
		/**
		 * For a non-null station it fills all four views, hiding the line icon when its resource
		 * is 0. For null it hides all four.
		 */
		private void bindStationViews(Station station, ImageView stationIV, TextView stationNameTV, ImageView lineIconIV, ImageView lineTypeIV) {
			if (station!=null){
				stationIV.setImageResource(ResourceRoutePlanUtils.getPathIconResource(getActivity(), station));
				stationNameTV.setText(station.getName());

				int lineIconResource = ResourceRoutePlanUtils.getLineIconResource(station);
			
				if (lineIconResource==0)
					lineIconIV.setVisibility(View.GONE);
				else
					lineIconIV.setImageResource(lineIconResource);
			 
				lineTypeIV.setImageResource(station.getBigIconResource(getActivity()));
			}
			else{
				stationIV.setVisibility(View.GONE);
				stationNameTV.setVisibility(View.GONE);
				lineIconIV.setVisibility(View.GONE);
				lineTypeIV.setVisibility(View.GONE);
			}
		}

		private void addNearestStationRow(ViewGroup content, ItineraryPoint point, int resLayout, int idMsg) {
		
			// Stations need no walking hint, so station points add no row.
			if (point.getItineraryPointType().equals(ItineraryPointType.STATION))
				return;
		
			Log.d("Route Plan", "Displaying nearest station info on text result:"+ point.getName());
			View pieceRoot = getActivity().getLayoutInflater().inflate(resLayout, content, false);
			TextView tv = (TextView) pieceRoot.findViewById(R.id.train_direction);
			// idMsg is a format string that receives the point's name.
			tv.setText(getString(idMsg, point.getName()));
			SearchFragment.addPieceRow(content, pieceRoot);
		}
	
	}
}
