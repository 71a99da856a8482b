/*
 * Shows three search tabs (route, station, address) in a FragmentTabHost whose tab fragments are
 * children of this fragment, and each tab fragment gets this fragment's own arguments. An argument
 * under PAGE picks the tab shown first. Results of activities launched for the tabs arrive in
 * processActivityResult, which finds the right tab's fragment by its tag and passes it the chosen
 * favourite, recent search or address.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.StationChoiceActivity;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.SearchResult;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;

import unnamed.BackClickListener;

public class SearchOptionsFragment extends AbstractFragmentsBase {

	/**
	 * Argument key for the index of the tab to open: 0 route, 1 station, 2 address, the order in
	 * which the tabs are added below.
	 */
	public static final String PAGE = "SearchOptionsFragment.PAGE";
	/**
	 * FragmentTabHost adds each tab's fragment under that tab's tag, which is how
	 * processActivityResult finds them.
	 */
	public static final String TAB_ROUTE = "tab_route";
	public static final String TAB_STATION = "tab_station";
	public static final String TAB_ADDRESS = "tab_address";
	
	private FragmentTabHost tabHost;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View ret               = inflater.inflate(R.layout.search_options_fragment2, container, false);

		tabHost = (FragmentTabHost) ret.findViewById(R.id.search_tab_host2);
		// setup must run before any addTab; the tab fragments go into the tabcontent container
		// through the child fragment manager.
		tabHost.setup(getActivity(), getChildFragmentManager(), R.id.tabcontent);
		
		// The same arguments Bundle goes to all three tab fragments.
		tabHost.addTab(tabHost.newTabSpec(TAB_ROUTE)
				.setIndicator(createTabIndicator(getString(R.string.menu_fr_search_route))), SearchFragment.class, getArguments());
		tabHost.addTab(tabHost.newTabSpec(TAB_STATION)
				.setIndicator(createTabIndicator(getString(R.string.menu_fr_search_by_station))), StationSearchFragment.class, getArguments());
		tabHost.addTab(tabHost.newTabSpec(TAB_ADDRESS)
				.setIndicator(createTabIndicator(getString(R.string.search_by_address))), AddressSearchFragment.class, getArguments());
		  
		((FrameLayout)ret.findViewById(R.id.btn_back)).setOnClickListener(new BackClickListener(this));
		
		FrameLayout header = ((FrameLayout)ret.findViewById(R.id.search_container));
 
		header.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.search_header_anim));
		
		
		// Example: PAGE set to 2 opens the address tab; with no arguments, or no PAGE among them,
		// the route tab stays selected.
		if (getArguments()!=null) {
			tabHost.setCurrentTab(getArguments().getInt(PAGE, 0));
		}
		
		return ret;
	}


	/**
	 * Inflated with no parent, so the indicator's root layout parameters are not applied and the
	 * tab host sizes it itself.
	 */
	private View createTabIndicator(String label) {

		View tabIndicator = LayoutInflater.from(getActivity()).inflate(R.layout.tab_indicator_text, null);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(label);
		return tabIndicator; 
	}
	

	/**
	 * Codes other than 1001 to 1004 and 1007 are ignored. Except for 1004, a result that is not
	 * RESULT_OK or lacks the expected extra changes nothing.
	 */
	public void processActivityResult(int requestCode, int resultCode, Intent data) {
		
		
		 if (requestCode==1002) {
				// recent search chosen for the route tab
				if (resultCode==Activity.RESULT_OK && data.hasExtra("eu.telverix.android.RoutePlanMetroMapSubwayPlanner.HistoryChoiceActivity.CHOSEN_RECENT_SEARCH_ID")) {
					long chosen = data.getExtras().getLong("eu.telverix.android.RoutePlanMetroMapSubwayPlanner.HistoryChoiceActivity.CHOSEN_RECENT_SEARCH_ID");
					// Only the chosen search's id is passed to the route tab.
					SearchFragment searchFrag = (SearchFragment) getChildFragmentManager().findFragmentByTag(TAB_ROUTE);
					searchFrag.fillInHistory(chosen);
				}
			} else if (requestCode==1001 || requestCode==1003) {
				// favorite chosen for the focused field of the route tab
				SearchFragment searchFrag = (SearchFragment)getChildFragmentManager().findFragmentByTag(TAB_ROUTE);
				if (resultCode==Activity.RESULT_OK && data.hasExtra(StationChoiceActivity.FAV_NAME)) {
					String chosen = data.getExtras().getString(StationChoiceActivity.FAV_NAME);
					searchFrag.fillFocused(chosen);
				}
			}
			else if (requestCode==1004) {
				// favorite chosen for the station tab
				StationSearchFragment stationSearchFrag = (StationSearchFragment)getChildFragmentManager().findFragmentByTag(TAB_STATION);
				if (resultCode==Activity.RESULT_OK && data.hasExtra(StationChoiceActivity.FAV_NAME)) {
					String chosen			= data.getExtras().getString(StationChoiceActivity.FAV_NAME);
					// Besides the name, the favourite's reference id, point type and itinerary id
					// are read, and all four go to the station tab.
					long   refId			= data.getExtras().getLong(StationChoiceActivity.FAV_REF_ID);
					ItineraryPointType type	= (ItineraryPointType) data.getExtras().getSerializable(StationChoiceActivity.FAV_TYPE);
					long   itinId			= data.getExtras().getLong(StationChoiceActivity.FAV_ITIN_ID); 
					 
					Log.v("Route Plan", "selected favorite : "+chosen);
					stationSearchFrag.fillLocation(itinId, chosen, refId, type);
				}
				else{
					stationSearchFrag.reset();
				}
			} else if( requestCode == 1007){
				// recent address search chosen for the address tab
				if (resultCode==Activity.RESULT_OK && data.hasExtra("chosen_recent_search_id")) {
					
					// Here the extra holds a whole SearchResult parcel, not an id.
					SearchResult searchResult = (SearchResult) data.getExtras().getParcelable("chosen_recent_search_id");
					
					AddressSearchFragment addrSearchFrag = (AddressSearchFragment)getChildFragmentManager().findFragmentByTag(TAB_ADDRESS);
					addrSearchFrag.fillAddressFromHistory(searchResult);
				}
			}

	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropped with the view, so the fragment holds no tab host between onDestroyView and the
		// next onCreateView.
		tabHost = null;
	}
}
