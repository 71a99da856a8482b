/*
 * Builds the shortcuts screen: three quick-location buttons share one click listener, a language
 * button gets its own listener, the language spinner stays hidden, and the header is given an
 * entry animation. The position logic asks the location manager for the last known location. When
 * the callback arrives, it shows either the closest station on the map or the raw position as an
 * address result. The hosting activity must be a RoutePlan, because showPosition casts it.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Spinner;
import android.widget.Toast;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.AnalyticsHelper;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressBookmarkManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.RouteLocationManager;

import java.util.List;

import org.osmdroid.util.GeoPoint;

import unnamed.LanguageClickListener;
import unnamed.ShortcutClickListener;

public class ShortcutsFragment extends AbstractFragmentsBase {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View ret = inflater.inflate(R.layout.shortcuts_frag_fragment, container, false);
		AnalyticsHelper.trackView(this);
		// One listener instance is shared by the favorites, current-position and next-stations
		// buttons.
		ShortcutClickListener shortcutListener = new ShortcutClickListener(this, null);
		ret.findViewById(R.id.button_quick_location_favorites).setOnClickListener(shortcutListener); 
		ret.findViewById(R.id.button_quick_location_current_pos).setOnClickListener(shortcutListener); 
		ret.findViewById(R.id.button_quick_location_next_stations).setOnClickListener(shortcutListener);
		
		View btn = ret.findViewById(R.id.button_slected_language);

		Configuration conf = getActivity().getBaseContext().getResources().getConfiguration();
		String lang = conf.locale.getLanguage();
		
		Spinner languageSpinner = (Spinner) ret.findViewById(R.id.change_language_spinner);
		// The spinner is hidden, so the language button is the only language control left visible.
		languageSpinner.setVisibility(View.GONE);
		
		btn.setOnClickListener(new LanguageClickListener(this));
		
		View header = ret.findViewById(R.id.header_pane);
		
		// setAnimation attaches the animation to the header view when the view is created.
		header.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.search_header_anim));
		
		return ret;
	}
	
	/**
	 * Finds the user's position and shows it on the map, or the station closest to it.
	 */
	private void showPosition(final boolean closestStation) {
		// The activity is fetched and cast once, so the asynchronous callback uses this reference.
		final RoutePlan routePlan = (RoutePlan) getActivity();
		RouteLocationManager.getInstance().requestLastLocation(new MyLocationListener() {

			@Override
			public void onLocationUpdated(final Location location) {
				// A null location means no position is known; a long toast is shown and nothing is
				// displayed.
				if (location == null) {
					Toast.makeText(routePlan, R.string.shortcut_no_location, Toast.LENGTH_LONG).show();
				} else if (closestStation) {
					StationManager stationManager = StationManager.getInstance(routePlan);
					Station station = stationManager.getClosestStation(new GeoPoint(location));
					// The closest station is searched again by name to get itinerary points, and
					// only the first match is shown; an empty result shows nothing.
					List<ItineraryPoint> points = stationManager.findLocationsByName(station.getName());
					if (!points.isEmpty()) {
						routePlan.showStationMapResults(points.get(0));
					}
				} else {
					// Builds a display label from the localized current-position string through
					// the bookmark manager.
					String name = AddressBookmarkManager.getInstance(routePlan).createUserLocationName(
							routePlan.getString(R.string.shortcut_current_position));
					routePlan.showAddressResults(new GeoPoint(location), name);
				}
			}
		});
	}

	/**
	 * Static entry point to the private showPosition: true shows the closest station, false the
	 * user's position.
	 */
	public static void showPositionFor(ShortcutsFragment shortcutsFragment, boolean closestStation) {
		shortcutsFragment.showPosition(closestStation);
	}
}
