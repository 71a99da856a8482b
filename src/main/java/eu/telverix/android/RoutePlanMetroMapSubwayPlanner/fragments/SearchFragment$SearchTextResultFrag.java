package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import java.util.Iterator;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.ResourceRoutePlanUtils;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.FormatUtil;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RoutePiece;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.RouteCriterion;

import unnamed.SearchResultClickListener;
import unnamed.ToggleStationClickListener;
import unnamed.ShowDetailsClickListener;
import unnamed.RouteSearchTask2;

public class SearchFragment$SearchTextResultFrag extends AbstractFragmentsBase {

	public static void displayChosenRoute(SearchFragment$SearchTextResultFrag frag) {
		frag.showChosenRoute();
	}

	@Override
	public void onResume() {
		super.onResume(2131099736);
	}

	public void doSearch() {
		new RouteSearchTask2(this,null).execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.route_result_fragment, container, false);
		setHasOptionsMenu(false);
		((FrameLayout)v.findViewById(R.id.btn_back)).setOnClickListener(new SearchResultClickListener(this));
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
		if (!hidden && SearchFragment.preferenceManager.routeSearchCriterionChangedFromMap()) {
			if (getActivity().getSupportFragmentManager().getBackStackEntryCount()>0) // search again only when the back stack is not empty
				new RouteSearchTask2(this, null).execute();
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
		MenuItem item1 = menu.findItem(R.id.menu_choose_shortest_time);
		MenuItem item2 = menu.findItem(R.id.menu_choose_least_transfers);
		item1.setChecked(SearchFragment.preferenceManager.getRouteSearchCriterion().equals(RouteCriterion.SHORTEST_TIME));
		item2.setChecked(SearchFragment.preferenceManager.getRouteSearchCriterion().equals(RouteCriterion.LEAST_TRANSFERS));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 
	    // Handle item selection
	    boolean ret = true;
		switch (item.getItemId()) {
	        case R.id.menu_choose_shortest_time:
	        	SearchFragment.preferenceManager.setRouteSearchCriterion(RouteCriterion.SHORTEST_TIME);
		        new RouteSearchTask2(this, null).execute();
		        getActivity().supportInvalidateOptionsMenu();
	            break;
	        case R.id.menu_choose_least_transfers:
	        	SearchFragment.preferenceManager.setRouteSearchCriterion(RouteCriterion.LEAST_TRANSFERS);
	        	new RouteSearchTask2(this, null).execute();
	        	getActivity().supportInvalidateOptionsMenu();
	            break;
	        default:
	        	ret = false;
	    }
		return ret;
	}
	
	private void showChosenRoute() {
		if (SearchFragment.getCurrentRoute()==null) {
			Log.d("Route Plan", "Text Result: chosenRoute is null. aborting display");
		}
		else {
			Log.d("Route Plan", "Text Result: chosenRoute not null. display route");
			ViewGroup v = (ViewGroup) getView();
			
	        v.findViewById(R.id.details_btn).setOnClickListener(
	        		new ToggleStationClickListener(this));
			
			ViewGroup content = (ViewGroup) v.findViewById(R.id.content_pane);
			content.removeAllViews();
			
			addNearestStationRow(content, SearchFragment.getCurrentRoute().getFrom().get(0), R.layout.search_result_walk_plus_direction, R.string.walk_start_hint);
			
			Iterator<RoutePiece> routeIt	= SearchFragment.getCurrentRoute().getPieces().iterator();
			int i = 0;
			boolean lastPieceWasWalking = false;
			RoutePiece piece;
			
			while(routeIt.hasNext()){
				
				piece = routeIt.next();
				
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
					String line = piece.getDirectionName()!=null? getString(R.string.direction, piece.toMultilineDirectionString()):"";
					tv.setText(line);
	
					
					TextView hook = (TextView) pieceRoot.findViewById(R.id.relative_group_for_top_hook);
					hook.setText(piece.getFirstStation().getName());
					hook = (TextView) pieceRoot.findViewById(R.id.relative_group_for_bottom_hook);
					hook.setText(piece.getLastStation().getName());
					
					TextView nbStations = (TextView) pieceRoot.findViewById(R.id.nb_of_stations);
					nbStations.setText("> "+ getActivity().getResources().getQuantityString(R.plurals.stations_plural, piece.getStationsCount()-1, piece.getStationsCount()-1));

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
			
			addNearestStationRow(content, SearchFragment.getCurrentRoute().getTo().get(0), R.layout.search_result_walk_plus_direction, R.string.walk_end_hint);
			
			showRouteSummary(v);
		}
	}

	private void showRouteSummary(View v) {
		int travelTime = SearchFragment.getCurrentRoute() != null && !SearchFragment.getCurrentRoute().isNotReachable() ? SearchFragment.getCurrentRoute().getTravelTime():0;
		String resume = getString(R.string.text_result_duration,FormatUtil.formatRouteDuration(getActivity(), travelTime)); 	
		TextView sumTime = (TextView) v.findViewById(R.id.footer_duration); 
		sumTime.setText(resume);
		TextView fromTo = (TextView) v.findViewById(R.id.footer_from_to); 
		fromTo.setText(getString(R.string.from_to_, SearchFragment.getCurrentRoute().getFromKeyword(),SearchFragment.getCurrentRoute().getToKeyword()));
		v.findViewById(R.id.new_search_btn).setOnClickListener(new ShowDetailsClickListener(this));
	}

	private void addWalkRow(ViewGroup content, int layout, Station first) {
		 
		View pieceRoot = getActivity().getLayoutInflater().inflate(layout, content, false);   
		
		ImageView firstStationIV = (ImageView) pieceRoot.findViewById(2131427391);
		firstStationIV.setImageResource(ResourceRoutePlanUtils.getPathIconResource(getActivity(), first));
		
		TextView tv = (TextView) pieceRoot.findViewById(2131427623);
		tv.setText(first.getName());
		 
		ImageView walkIconTopPortion = (ImageView) pieceRoot.findViewById(2131427621);
		ImageView walkIconBottomPortion = (ImageView) pieceRoot.findViewById(2131427622);

		walkIconTopPortion.setVisibility(View.GONE);
		walkIconBottomPortion.setVisibility(View.GONE);
		
		SearchFragment.addPieceRow(content, pieceRoot);
		 
	}

	private View addTransferRow(ViewGroup content, Station first, Station second) {
		View pieceRoot = getActivity().getLayoutInflater().inflate(R.layout.search_result_transfer_details, content, false);
		bindStationViews(
				first,
				(ImageView) pieceRoot.findViewById(2131427391),
				(TextView) pieceRoot.findViewById(2131427623),
				(ImageView) pieceRoot.findViewById(2131427621),
				(ImageView) pieceRoot.findViewById(2131427622));
		
		bindStationViews(
				second,
				(ImageView) pieceRoot.findViewById(R.id.transfer_to_icon), 
				(TextView)  pieceRoot.findViewById(2131427628),
				(ImageView) pieceRoot.findViewById(2131427626),
				(ImageView) pieceRoot.findViewById(R.id.transfer_line_type_icon_right));

		SearchFragment.addPieceRow(content, pieceRoot);
		return pieceRoot;
	}
	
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
		
		if (point.getItineraryPointType().equals(ItineraryPointType.STATION))
			return;
		
		Log.d("Route Plan", "Displaying nearest station info on text result:"+ point.getName());
		View pieceRoot = getActivity().getLayoutInflater().inflate(resLayout, content, false);
		TextView tv = (TextView) pieceRoot.findViewById(R.id.train_direction);
		tv.setText(getString(idMsg, point.getName()));
		SearchFragment.addPieceRow(content, pieceRoot);
	}
	
}
