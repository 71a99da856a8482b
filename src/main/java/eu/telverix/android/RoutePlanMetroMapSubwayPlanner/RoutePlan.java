/*
 * Runs the app's main screen: a navigation drawer beside one container, R.id.map_here, which holds
 * one of two map fragments and every other page (search, line options, info, help list, quiz,
 * shortcuts). Drawer picks and action-bar items lead to openOption, switchMap or the search and
 * result helpers, and most of these pop the back stack to its root before adding their page. The
 * name of the top back stack entry is the shared state that onCreateOptionsMenu,
 * onBackStackChanged and refreshSearchResults read to choose menus and titles, and to decide
 * whether a map result is kept. Startup adds a splash fragment that setTaskDone releases once
 * lines are ready. A broadcast receiver lives from onPostCreate to onDestroy.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Neighborhood;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.AboutUsFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.AbstractFragmentsBase;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpListFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.LineOptionsFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MoreInfoFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.RatpPlanFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.SearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.SearchOptionsFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.ShortcutsFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.CityManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.RouteLocationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.Route;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.RouteCriterion;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomAlert;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;

import org.osmdroid.util.GeoPoint;

import unnamed.ConnectivityReceiver;
import unnamed.DrawerItemClickListener;
import unnamed.DrawerToggleListener;
import unnamed.OptionsAdapter;
import unnamed.QuizExitListener;
import unnamed.RateDialogListener;

public class RoutePlan 
extends AbstractActionBarActivityBase
implements FragmentManager.OnBackStackChangedListener
{
	private static final String TAG = "Route Plan";
	/**
	 * Thresholds read only by askRate: a rating prompt needs at least 3 runs or at least 4
	 * quizzes, and more than RATE_MIN_MILS since first use.
	 */
	public static final int RATE_MIN_RUNS            = 3;
	public static final int RATE_MIN_QUIZ            = 4;
	/**
	 * 5 * 24 * 60 * 60 * 1000 = 432,000,000 ms, which still fits in an int; askRate compares it
	 * with a long time difference.
	 */
	public static final int RATE_MIN_MILS            = 5 * 24 * 60 * 60 * 1000; //  5 days

	public static final String MORE_INFO_TAG         = "RoutePlan.MORE_INFO_TAG";	
	/**
	 * Task codes passed to setTaskDone; only PREPARE_LINES_DONE can release the splash screen.
	 */
	public static final int    PREPARE_LINES_DONE    = 0;
	public static final int    PREPARE_STATIONS_DONE = 1;
	public static final String SEARCH_TAG            = "RoutePlan.SEARCH_TAG";
	public static final String SHORTCUTS_TAG         = "RoutePlan.SHORTCUTS_TAG";
	/**
	 * Back stack names pushed by showResultPage while the map shows a result; isAtRootOrResult
	 * treats all three like the root, and onBackStackChanged keeps the map result only while one
	 * of them is on top.
	 */
	public static final String BS_SHOWN_FOR_RESULT         = "RoutePlan.BS_SHOWN_FOR_RESULT";
	public static final String BS_SHOWN_FOR_RESULT_STATION = "RoutePlan.BS_SHOWN_FOR_RESULT_STATION";
	public static final String BS_SHOWN_FOR_RESULT_ADDRESS = "RoutePlan.BS_SHOWN_FOR_RESULT_ADDRESS";
	public static final String BS_SEARCH_TEXT              = "RoutePlan.BS_SEARCH_TEXT";
	public static final String BS_SEARCH                   = "RoutePlan.BS_SEARCH";

	/**
	 * Drawer list positions. quizPosition must match the quiz entry's index in
	 * navigation_drawer_options, because showQuizPage selects it by position.
	 */
	private final int homePosition = 0;
	private final int quizPosition = 3;

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;	

	private ProgressDialog progressDialog;
	/**
	 * Created in showSplashScreen and told it may finish in setTaskDone.
	 */
	private SplashScreen splashScreen = null;
	/**
	 * Set once PREPARE_LINES_DONE arrives; until then setTaskDone keeps the action bar hidden.
	 */
	private boolean linesReady        = false;

	/**
	 * Null until the first switchMap call; isRATPVisible compares against it.
	 */
	private MapTypes mapType          = null; 

	/**
	 * A single receiver instance, registered in onPostCreate and unregistered in onDestroy.
	 */
	private ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(this);

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setContentView( R.layout.main_drawer );

		// The bar stays hidden until setActionBarVisibility(true) is called; setTaskDone hides it
		// again while lines are not ready.
		this.getSupportActionBar().hide();

		// initialize analytics and location services
		AnalyticsHelper.initialize(this);
		RouteLocationManager.initialize(this);

		// load slide menu items
		final TypedArray typedArrayOptions = 
				getResources().obtainTypedArray(R.array.navigation_drawer_options);
		final TypedArray icons = 
				getResources().obtainTypedArray(R.array.nav_drawer_icons);
		// One Option per drawer entry, pairing the title at index i with the icon at index i; a
		// missing icon entry gives getResourceId's default of 0.
		final Option optionArray[]= new Option[typedArrayOptions.length()];

		for (int i = 0; i < optionArray.length; i++) {
			optionArray[i] = new Option(typedArrayOptions.getResourceId(i, 0), icons.getResourceId(i, 0) );
		}
		// TypedArrays must be recycled once read; the Option objects keep only the int ids.
		typedArrayOptions.recycle();
		icons.recycle();

		drawerLayout = (DrawerLayout) findViewById( R.id.drawer_layout );
		drawerList = (ListView) findViewById( R.id.left_drawer );
				
		drawerList.setAdapter( new OptionsAdapter( this, this, optionArray ) );

		checkBuildExpiry(); // this may finish the activity if the test build has expired
		// The splash is added to drawer_layout rather than map_here, so it covers the whole screen
		// and sits outside the back stack.
		showSplashScreen();
		
		// init app
		initAppData();

		drawerList.setOnItemClickListener( new DrawerItemClickListener( this ) );

		// Created after the adapter and before setDrawerListener; onPostCreate,
		// onConfigurationChanged and onOptionsItemSelected all use this toggle.
		drawerToggle = new DrawerToggleListener( this, this, drawerLayout, R.drawable.ic_drawer, 
				R.string.drawer_open, R.string.drawer_close );
		drawerLayout.setDrawerListener(drawerToggle);

		if (isDrawerLocked() ){
			drawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_LOCKED_OPEN );
			drawerLayout.openDrawer( drawerList ); 
			getSupportActionBar().setDisplayHomeAsUpEnabled( false ); 
			getSupportActionBar().setHomeButtonEnabled( false );
		} else {
			getSupportActionBar().setDisplayHomeAsUpEnabled( true ); 
			getSupportActionBar().setHomeButtonEnabled( true ); 
		}

		// Makes onBackStackChanged run after every push or pop, which is what keeps titles, menus
		// and the map result in step with the top entry.
		getSupportFragmentManager().addOnBackStackChangedListener( this );

		showDefaultTitle();
	}

	@Override
	protected void onStart() {
		super.onStart();

		Log.d(TAG, "RoutePlan activity onStart");
		AnalyticsHelper.sendReferrer(this);

	}

	@Override
	protected void onStop() {
		super.onStop();

		Log.d( TAG, "RoutePlan activity onStop");
		AnalyticsHelper.dispatch(this);
	}

	/**
	 * Clears every back stack entry and the shortcuts overlay, then shows the plain map with
	 * isInit true, so enableLines is not called on a map fragment whose add is still pending.
	 */
	public void initAppData() {
		// return to root (clear all backstack entries) and initialize
		// the appropriate App Data in the process
		popBackToRoot();
		switchMap(MapTypes.PLAIN, null, true);
	}

	@Override
	protected void onPostCreate( Bundle savedInstanceState ) {
		// The receiver is registered here and released in onDestroy, so it stays registered while
		// the activity is stopped.
		super.onPostCreate( savedInstanceState );

		// Sync the toggle state after onRestoreInstanceState has occurred.
		drawerToggle.syncState();
		
		// register receiver
		registerReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		Log.d( TAG, "RoutePlan activity onDestroy");
		// unregisterReceiver swallows the IllegalArgumentException thrown when nothing is
		// registered.
		unregisterReceiver();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig ) { 
		super.onConfigurationChanged( newConfig );
		drawerToggle.onConfigurationChanged( newConfig );
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu) {
		Log.d( TAG, "RoutePlan activity: onCreateOptionsMenu");

		// Rebuilt from scratch after every supportInvalidateOptionsMenu, so old items must be
		// removed first.
		menu.clear();
		SharedPreferenceManager manager = SharedPreferenceManager.getInstance(this);

		if( isRouteSearchDisplayed() ) {
			getMenuInflater().inflate( R.menu.route_result_options, menu );
			MenuItem itemTime = menu.findItem( R.id.menu_shortest_time );
			MenuItem itemTransfer = menu.findItem( R.id.menu_least_transfer );

			itemTime.setChecked( manager.getRouteSearchCriterion().equals( RouteCriterion.SHORTEST_TIME ) );
			itemTransfer.setChecked( manager.getRouteSearchCriterion().equals( RouteCriterion.LEAST_TRANSFERS ) );
		}
		else if ( isAtRootOrResult() ) { // showing either root options or route results
			getMenuInflater().inflate( R.menu.mainmenu, menu );

			MenuItem other = menu.findItem( R.id.menu_other );

			if( ! isRATPVisible() ) {
				// Group 1 items carry the district index as their item id: the full list gets -1,
				// and the n-th district from findAll gets id n-1 and order n, e.g. the third
				// district gets id 2 and order 3. onOptionsItemSelected sends every group 1 id to
				// zoomToDistrict.
				other.getSubMenu().addSubMenu( 1, -1, 0, R.string.menu_full_list );
				int i = 0;
				for( Neighborhood district : CityManager.getInstance( this ).findAll() ) {
					String districtName = district.getName();
					other.getSubMenu().addSubMenu( 1, i, i + 1, districtName );
					i = i + 1;
				}						

			} else {
				// While the RATP plan is shown, the district submenu is hidden.
				other.setVisible( false );
			}
		}

		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 1006 with RESULT_OK reopens search at page 1, seeded with the returned extras;
		// every other result goes to the search fragment if one is attached.
		if (requestCode == 1006
				&& resultCode == RESULT_OK) {

			Bundle args = new Bundle();
			args.putInt(SearchOptionsFragment.PAGE, 1);
			args.putAll(data.getExtras());

			showSearchPageByPage( args );
			
		} else {
			Fragment search = getSupportFragmentManager().findFragmentByTag(SEARCH_TAG);
			if (search != null)
				((SearchOptionsFragment)search).processActivityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * True on an empty back stack or when the top entry is one of the three result names.
	 */
	private boolean isAtRootOrResult() {
		boolean result = false;
		int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
		String backStackName = getBackStackName();

		Log.d(TAG, "current backstack entry count = " + backStackCount + ", name = " + backStackName);

		if ( backStackCount == 0 
				|| BS_SHOWN_FOR_RESULT.equals( backStackName )
				|| BS_SHOWN_FOR_RESULT_STATION.equals( backStackName ) 
				|| BS_SHOWN_FOR_RESULT_ADDRESS.equals( backStackName ) ) {
			result = true;
		} 
		return result;
	}

	/**
	 * Returns null on an empty stack; callers compare with constant.equals(name), so a null name
	 * is simply no match.
	 */
	private String getBackStackName() {
		String result = null;
		int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
		if (backStackCount < 1)
			return result;
		FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(backStackCount - 1);

		result = backStackEntry.getName();
		return result;
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item ) {
        // Pass the event to ActionBarDrawerToggle; if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item)) {
          return true;
        }		
        
        // Update preference to new route search criterion
        SharedPreferenceManager manager = SharedPreferenceManager.getInstance( this );
        
		// Any menu action first closes the drawer, removes the shortcuts overlay and hides an open
		// map balloon.
		closeDrawer();
		showShortcuts( false );

		if ( getMapSearchFragment() != null )
			getMapSearchFragment().hideVisibleBalloon();

		boolean isHandled = false;

		// sub menu item are automatically out of bound, handle here
		int itemId = item.getItemId();

		if( itemId == R.id.menu_search ) {
			isHandled = true;
			showSearch();
		} else if( item.getGroupId() == 1 ) {
			zoomToDistrict( itemId );
		} else if( itemId == R.id.menu_plainlist ) {
			popBackToRoot();
			switchMap(MapTypes.PLAIN, null, false);
		} else if( itemId == R.id.menu_metro ) {
			popBackToRoot();
			switchMap(MapTypes.LINES, null, false);
		} else if( itemId == R.id.menu_ratp ) {
			popBackToRoot();
			switchMap(MapTypes.RATP, null, false);
			
		} else if( itemId == R.id.menu_shortest_time ) {
			// The changed-from-map flag is set only on a real change: switching from least
			// transfers sets it, while picking shortest time again leaves it alone.
			if ( manager.getRouteSearchCriterion() != RouteCriterion.SHORTEST_TIME )
				manager.setRouteSearchCriterionChangedFromMap( true );
			manager.setRouteSearchCriterion( RouteCriterion.SHORTEST_TIME );
			refreshSearchResults();
			// Rebuilds the menu so the check marks follow the new criterion.
			this.supportInvalidateOptionsMenu();
		} else if( itemId == R.id.menu_least_transfer ) {
			if ( manager.getRouteSearchCriterion() != RouteCriterion.LEAST_TRANSFERS )
				manager.setRouteSearchCriterionChangedFromMap( true );			
			manager.setRouteSearchCriterion( RouteCriterion.LEAST_TRANSFERS );
			refreshSearchResults();
			this.supportInvalidateOptionsMenu();
		}

		return isHandled;
	}

	/**
	 * Reruns the search in whichever fragment matches the top entry, text results or map results;
	 * for any other entry it does nothing.
	 */
	private void refreshSearchResults() {
		String name = getBackStackName();	
		if ( RoutePlan.BS_SEARCH_TEXT.equals( name ) ) {
			SearchFragment.SearchTextResultFrag frag = (SearchFragment.SearchTextResultFrag) getSupportFragmentManager().findFragmentByTag( "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.SearchFragment.TEXT_FRAG" );
			if ( frag != null )
				frag.doSearch();
		} 
		else if ( RoutePlan.BS_SHOWN_FOR_RESULT.equals( name ) ) {
			MapSearchFragment frag = getMapSearchFragment();
			if ( frag != null )
				frag.doSearch();
		}	    
	}
	
	private MapSearchFragment getMapSearchFragment() {
		return (MapSearchFragment) getSupportFragmentManager().findFragmentByTag( "RoutePlan.MAP_TAG_OSM" );
	}

	public boolean isRATPVisible() {
		return ( MapTypes.RATP == mapType );
	}

	public boolean isRouteSearchDisplayed() {
		String current = getBackStackName();
		if( BS_SEARCH_TEXT.equals( current ) || BS_SHOWN_FOR_RESULT.equals( current ) )
			return true;
		else 
			return false;
	}
	
	/**
	 * Adds the requested map fragment the first time and only shows it later, hiding the other
	 * one. PLAIN and LINES share the same map fragment and differ only through enableLines. A
	 * caller-supplied transaction is filled but left for the caller to commit.
	 */
	private void switchMap(MapTypes newType, FragmentTransaction transaction, boolean isInit) {
		
		// track the map view
		if (newType == MapTypes.PLAIN) {
			AnalyticsHelper.trackView(this, R.string.view_map);
		} else if (newType == MapTypes.LINES) {
			AnalyticsHelper.trackView(this, R.string.view_metro_map);
		}
		
		// change the map: hide everything from the layout and show the
		// selected map fragment
		Fragment osmMap = getSupportFragmentManager().findFragmentByTag("RoutePlan.MAP_TAG_OSM");
		Fragment ratpMap = getSupportFragmentManager().findFragmentByTag("RoutePlan.MAP_TAG_RATP");
		FragmentTransaction fragmentTransaction = 
				transaction == null ? getSupportFragmentManager().beginTransaction() : transaction ;
		
		
		if (newType == MapTypes.RATP) { // switching to the RATP plan
			if (ratpMap == null) { // dont have the RATP plan
				ratpMap = new RatpPlanFragment();
				fragmentTransaction.add(R.id.map_here, ratpMap , "RoutePlan.MAP_TAG_RATP");
			} else if (!ratpMap.isVisible()) { // show the RATP plan
				fragmentTransaction.show(ratpMap);
			}

			if (osmMap != null && osmMap.isVisible()) {
				fragmentTransaction.hide(osmMap);
			}
			
			((RatpPlanFragment)ratpMap).refreshHtml();
		} else { // switching to the map
			if (osmMap == null) { // dont have the map
				osmMap = new MapSearchFragment();
				fragmentTransaction.add(R.id.map_here, osmMap, "RoutePlan.MAP_TAG_OSM");
			} else if (!osmMap.isVisible()) {
				fragmentTransaction.show(osmMap);
			}

			if (ratpMap != null && ratpMap.isVisible()) {
				fragmentTransaction.hide(ratpMap);
			}
		}
		
		if (transaction == null) {
			fragmentTransaction.commit();
		}
		
		// isInit skips the line toggle, and isAdded guards against a map fragment that was only
		// just queued in the transaction above.
		if ( !isInit && getMapSearchFragment() != null && getMapSearchFragment().isAdded() ) {
			if (newType == MapTypes.PLAIN) {
				getMapSearchFragment().enableLines( false );
				getMapSearchFragment().enableLines( false );
			} else if (newType == MapTypes.LINES) {
				getMapSearchFragment().enableLines( true );
			}
		}
		// The type is recorded before the menu rebuild because the district submenu depends on
		// isRATPVisible.
		this.mapType = newType;
		this.supportInvalidateOptionsMenu();
	}
	
	/**
	 * position is the group 1 item id built in onCreateOptionsMenu: -1 for the full list,
	 * otherwise the district index.
	 */
	private void zoomToDistrict( int position ) {
		if( getMapSearchFragment() != null ) {
			getMapSearchFragment().zoomToDistrict( position );
		}
	}

	private void selectOption( int position ) {
		applyOption( position ); 

		closeDrawer();
	}

	/**
	 * Opens the option, resets the title, then marks the row checked; onBackStackChanged later
	 * reads this checked row to restore titles.
	 */
	private void applyOption( int position ) {
		Option option = (Option) drawerList.getItemAtPosition( position );
		openOption( option.titleId );

		// reset title
		showDefaultTitle();

		// set any temporary title here
		drawerList.setItemChecked( position, true );
		// The home row and options that open another app keep the app name; e.g. the quiz at
		// position 3 shows its own title, while the rate entry does not.
		if( position != homePosition && !isExternalOption( option ) )
			setTitle( getString( option.titleId ) );
	}

	/**
	 * The drawer is locked closed while the bar is hidden and unlocked when the bar is shown
	 * again.
	 */
	public void setActionBarVisibility( boolean displayed ) {
		Log.d( TAG, "setActionbarVisibility  " + displayed );		

		ActionBar bar = getSupportActionBar();

		if( !displayed ) {
			bar.hide();
			drawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_LOCKED_CLOSED );
		} else {
			bar.show();
			drawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_UNLOCKED );

			bar.setDisplayShowTitleEnabled( true );
			bar.setNavigationMode( ActionBar.NAVIGATION_MODE_STANDARD );
		}
	}

	/**
	 * Swaps the drawer icon for an up arrow and locks the drawer; onSupportNavigateUp then pops
	 * one entry and onBackStackChanged restores the toggle.
	 */
	public void showUp( ) { 
		drawerToggle.setDrawerIndicatorEnabled( false );
		drawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_LOCKED_CLOSED );
		getSupportActionBar().setDisplayHomeAsUpEnabled( true );
	}

	public void showDrawerToggle() {
		drawerToggle.setDrawerIndicatorEnabled( true );
		drawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_UNLOCKED );
	}

	/**
	 * Fragment pages use the same string as tag and back stack name, so getBackStackName reports
	 * the tag of the page on top.
	 */
	private void openOption( int option ) {

		AbstractFragmentsBase fragment = null; 
		String tag = null;

		popBackToRoot();

		// popBackStack only enqueues the pop, so a quiz already on the stack is still found here
		// and the new quiz is marked as a replay.
		QuizFragment quizFrag = (QuizFragment)getSupportFragmentManager().findFragmentByTag("RoutePlan.QUIZ_TAG");
		switch( option ) {
		case R.string.menu_search:
			showSearch();
			break;
		case R.string.menu_lines:
			fragment = new LineOptionsFragment();
			tag = "RoutePlan.MORE_INFO_METRO";
			break;
		case R.string.menu_shortcuts:
			fragment = null;
			break;
		case R.string.menu_more_info:
			fragment = new MoreInfoFragment();
			tag = MORE_INFO_TAG;
			break;
		case R.string.menu_about:
			fragment = new AboutUsFragment();
			tag = "RoutePlan.ABOUT_TAG";   			
			break;
		case R.string.menu_help:
			fragment = new HelpListFragment();
			tag = "RoutePlan.HELP_TAG";
			break;
		case R.string.menu_quiz:
			fragment = new QuizFragment();
			if (quizFrag != null)
				((QuizFragment)fragment).setIsPlayAgain();
			tag = "RoutePlan.QUIZ_TAG";
			break;
		// External entries start an ACTION_VIEW intent and leave fragment null, so no page is
		// pushed; isExternalOption lists these same entries.
		case R.string.menu_deutsche:
			AnalyticsHelper.trackView(this, R.string.deutsche);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData( Uri.parse(getString(R.string.franconian_mobility_url)));
			startActivity( intent );
			break;
		case R.string.menu_svmb:
			AnalyticsHelper.trackView(this, R.string.svmb);
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData( Uri.parse(getString( R.string.shop_url) ));
			startActivity( intent );
			break;
		case R.string.menu_rate:
			// If no app handles the first store link, ActivityNotFoundException sends the user to
			// the backup link instead.
			try {
				intent = new Intent( Intent.ACTION_VIEW, Uri.parse( getString( R.string.market_url ) ) );
				startActivity( intent );
			} catch ( ActivityNotFoundException anfe ) {
				intent = new Intent( Intent.ACTION_VIEW, Uri.parse( getString( R.string.market_url_backup ) ) );
				startActivity( intent );	    		  
			}
			break;
		default:
			break;

		}

		if( fragment != null ) {
			getSupportFragmentManager().beginTransaction().
			add( R.id.map_here, fragment, tag ).
			addToBackStack( tag ).
			commit();
		}
	}

	@Override
	public void setTitle( CharSequence title ) {
		Log.d( TAG, "Set title to = " + title );
		getSupportActionBar().setTitle( title );
	}

	@Override
	public void onBackStackChanged() {
		String backStackName = getBackStackName();
		supportInvalidateOptionsMenu();

		// reset to current title, if any

		if( isAtRootOrResult() ) {
			showDefaultTitle();
		} else {

			// With no checked row the position is ListView.INVALID_POSITION and getItemAtPosition
			// returns null, which the check below handles.
			int position = drawerList.getCheckedItemPosition();
			Option option = (Option) drawerList.getItemAtPosition( position );

			// may select an option not attached to options menu; e.g. Help, check for null
			if( option != null && position != homePosition && !isExternalOption( option )
					&& !"eu.telverix.android.RoutePlanMetroMapSubwayPlanner.LineOptionsFragment.LINE_FRAG".equals( backStackName ) ) {
				setTitle( getString( option.titleId ) );
			}
		}

		// now, set our new title/display for the new/old fragments
		if( SEARCH_TAG.equals( backStackName ) ) {
			setTitle( getString( R.string.menu_search ) );
		} else if( BS_SEARCH_TEXT.equals( backStackName ) || BS_SHOWN_FOR_RESULT.equals( backStackName ) ) {
			setTitle( getString( R.string.search_results ) );
		}
		
		// Only the line details page gets an up arrow; every other state gets the drawer toggle
		// back.
		if ( "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.LineOptionsFragment.LINE_FRAG".equals( backStackName ) ) {
			showUp();
		} else {
			showDrawerToggle();
		}
		
		if ( !BS_SHOWN_FOR_RESULT.equals( backStackName ) &&
			 !BS_SHOWN_FOR_RESULT_STATION.equals( backStackName ) &&
			 !BS_SHOWN_FOR_RESULT_ADDRESS.equals( backStackName ) ) {

			// remove any result
			clearMapResult();
		}
		
		// The search page is excluded, so location detection keeps running while search options
		// are shown.
		if ( ! isAtRootOrResult() && !SEARCH_TAG.equals( backStackName ) && getMapSearchFragment() != null ) {
			Log.d( TAG, "Map is not displayed on screen. Stopping user location detection.");
			getMapSearchFragment().stopUserLocationDetection();
		}		
	}

	@Override
	public boolean onSupportNavigateUp() {
		getSupportFragmentManager().popBackStack(); 

		return true;
	}


	private void showDefaultTitle() {
		setTitle( R.string.app_name );
	}

	/**
	 * The three drawer options that open another app rather than a page.
	 */
	private boolean isExternalOption( Option option ) {
		return 
				option.titleId == R.string.menu_deutsche
				|| option.titleId == R.string.menu_svmb
				|| option.titleId == R.string.menu_rate;
	}

	/**
	 * getCurrentFocus is null when no view has focus, so the keyboard is hidden only when a window
	 * token exists.
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE);

		if ( getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null )
			imm.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
	}

	/**
	 * Removing any existing overlay before adding a new one keeps at most one fragment under
	 * SHORTCUTS_TAG. askRate runs on each call, including each popBackToRoot.
	 */
	public void showShortcuts(boolean isShow) {
		FragmentTransaction transaction =
				getSupportFragmentManager().beginTransaction();

		ShortcutsFragment shortcuts = (ShortcutsFragment) getSupportFragmentManager().findFragmentByTag(SHORTCUTS_TAG);

		if (shortcuts != null) {
			transaction.remove(shortcuts);
		}

		if (isShow) {
			transaction.add( R.id.map_here, new ShortcutsFragment(), SHORTCUTS_TAG);
		}

		transaction.commit();
		
		// ask for a rating if it is due
		askRate();
	}

	/**
	 * Takes the same path as tapping the quiz row in the drawer.
	 */
	public void showQuizPage() {
		selectOption( quizPosition );	
	}

	public void showSearch() {
		showSearchPageByPage( "" );
	}

	/**
	 * Page 0 with the destination name; showSearch passes an empty string.
	 */
	public void showSearchPageByPage( String locationName ) {
		Bundle args = new Bundle();
		args.putInt(SearchOptionsFragment.PAGE, 0);
		args.putString(SearchFragment.TO_LOCATION, locationName);
		
		showSearchPageByPage( args );
	}
	
	/**
	 * Clears the stack, then pushes the search options page under SEARCH_TAG, which gives it the
	 * search title in onBackStackChanged.
	 */
	public void showSearchPageByPage( Bundle args ) {
		SearchOptionsFragment frag = new SearchOptionsFragment();
		frag.setArguments(args);

		// pop root first
		popBackToRoot();
		
		getSupportFragmentManager().beginTransaction().
		add( R.id.map_here, frag, SEARCH_TAG ).
		addToBackStack( SEARCH_TAG ).
		commit();
	}

	private boolean isDrawerLocked() {
		return false;
	}

	private void closeDrawer() {
		if( !isDrawerLocked() ) {
			drawerLayout.closeDrawer( drawerList );
		}
	}

	@Override
	public void onBackPressed() {
		FragmentManager fm = getSupportFragmentManager();

		Log.v(TAG, "ON BACK PRESS: backstackentrycount = " + fm.getBackStackEntryCount() + " quiz = " + Boolean.toString(fm.findFragmentByTag("RoutePlan.QUIZ_TAG") != null));
		if (drawerLayout.isDrawerOpen(drawerList)) {
			closeDrawer();
		} else if (fm.getBackStackEntryCount() == 0 &&
				fm.findFragmentByTag(RoutePlan.SHORTCUTS_TAG) == null) {
			showShortcuts(true);
		} else if (fm.getBackStackEntryCount() > 0 &&
				fm.findFragmentByTag("RoutePlan.QUIZ_TAG") != null) {
			QuizFragment quiz = (QuizFragment)fm.findFragmentByTag("RoutePlan.QUIZ_TAG");
			Log.v(TAG, "ON BACK PRESS: frag = " + quiz);
			
			if (quiz != null) {
				if (quiz.isDoneQuiz()) {
					Log.v(TAG, "ON BACK PRESS: quiz is done");
					quiz.showIntroScreen();
					super.onBackPressed();
				} else {
					new CustomAlert(this, getString(R.string.quiz_exit), getString(R.string.quiz_exit_message),
							new QuizExitListener( this )).show();
				}
			}
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Resets the map only when it is currently showing a search result.
	 */
	public void clearMapResult() {
		if( getMapSearchFragment() != null && getMapSearchFragment().isMapDisplaySearch() ) {
			getMapSearchFragment().setMapToInitialState( true );
		}		
	}

	private void showSplashScreen() {
		splashScreen = new SplashScreen();
		getSupportFragmentManager().beginTransaction().
		add( R.id.drawer_layout, splashScreen, "RoutePlan.SPLASH_SCREEN" ).
		commit();
	}

	/**
	 * Example: if PREPARE_STATIONS_DONE arrives first, the progress dialog is dismissed and the
	 * bar stays hidden; when PREPARE_LINES_DONE arrives later, linesReady becomes true and the
	 * splash is told it is done.
	 */
	public void setTaskDone( int task ) {
		if( task == PREPARE_LINES_DONE ) {  
			linesReady = true;
		}

		if( task == PREPARE_STATIONS_DONE && progressDialog != null ) {
			progressDialog.dismiss();
		}

		if( !linesReady ) {
			setActionBarVisibility( false );
		}	

		if( splashScreen != null && linesReady ) {
			splashScreen.setTaskDone( true );
		}
	}

	/**
	 * The entry is pushed under BS_SHOWN_FOR_RESULT, so onBackStackChanged does not clear the
	 * route that is set on the map right after.
	 */
	public void showSearchMapResults( Route route ) {

		if ( getMapSearchFragment() == null ) {
			Log.e( TAG, "Could not display route search result. MapSearchFragment is null" );
		}
		else {
			AnalyticsHelper.trackView(this, R.string.view_route_result);
			
			showResultPage( BS_SHOWN_FOR_RESULT );
			getMapSearchFragment().setMapToInitialState( true );
			getMapSearchFragment().setSearchRoute( route ); 						
		}
	}

	/**
	 * popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every entry.
	 */
	public void popBackToRoot() {
		showShortcuts( false );
		if( getSupportFragmentManager().getBackStackEntryCount() > 0 ) {
			getSupportFragmentManager().popBackStack( null, 
					FragmentManager.POP_BACK_STACK_INCLUSIVE );
		}
	}

	/**
	 * Hides every visible fragment except the two maps in one transaction pushed under the given
	 * name, so Back undoes the hide and shows those pages again.
	 */
	private void showResultPage( String backstackTag ) {


		// hide anything else currently open but not this map fragment
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Collection< Fragment > fragments = getSupportFragmentManager().getFragments();
		// getFragments can hold null slots; instanceof is false for null, so the frag != null test
		// is what skips them.
		for ( Fragment frag : fragments ) {
			if ( ! ( frag instanceof MapSearchFragment )
					&& ! ( frag instanceof RatpPlanFragment )
					&& frag != null && frag.isVisible() ) {
				transaction.hide( frag );
			}
		}

		// switch back to lines
		if( getMapSearchFragment() != null && getMapSearchFragment().isAdded() ) {
			Fragment ratpMap = getSupportFragmentManager().findFragmentByTag("RoutePlan.MAP_TAG_RATP");
			if (ratpMap != null && ratpMap.isVisible())
				switchMap(MapTypes.LINES, null, false);
		}

		transaction.addToBackStack( backstackTag ).commit();
	}

	/**
	 * Same order as showSearchMapResults, with the station entry name so the marker survives
	 * onBackStackChanged.
	 */
	public void showStationMapResults( ItineraryPoint searchStation ) {
		if ( getMapSearchFragment() == null ) {
			Log.e( TAG, "Could not display station search result. MapSearchFragment is null" );
		}
		else {
			showResultPage( BS_SHOWN_FOR_RESULT_STATION );
			getMapSearchFragment().setMapToInitialState( true );
			getMapSearchFragment().setSearchedLocation( searchStation );
		}
	}

	/**
	 * Same order again, with the address entry name and the coordinates and label passed to the
	 * map.
	 */
	public void showAddressResults(GeoPoint coordinates, String address) {
		if ( getMapSearchFragment() == null ) {
			Log.e( TAG, "Could not display address search result. MapSearchFragment is null" );
		}
		else {
			showResultPage( BS_SHOWN_FOR_RESULT_ADDRESS );
			getMapSearchFragment().setMapToInitialState( true );
			getMapSearchFragment().setAddressPoint( coordinates, address );
		}
	}

	/**
	 * Shows help as a dialog, outside the back stack, over the lines map reset to its default
	 * center; the flag tells the dialog whether to show shortcuts when it closes.
	 */
	public void showHelpDialog( boolean showShortcuts ) {
		switchMap(MapTypes.LINES, null, false);
		HelpFragment help = new HelpFragment();
		Bundle args = new Bundle();
        args.putBoolean(HelpFragment.SHOW_SHORTCUTS_ON_CLOSE, showShortcuts);
		help.setArguments(args);
		help.show(getSupportFragmentManager(), "helpDialog");
		
		if ( getMapSearchFragment() != null ) {
			getMapSearchFragment().setMapToInitialState( true );
			getMapSearchFragment().centerMapToDefault( );
		}
	}

	/**
	 * Runs only when R.bool.TESTING is true: the app is treated as expired after 14 days past the
	 * parsed build date; a date that cannot be parsed skips the check.
	 */
	private void checkBuildExpiry() {
		boolean doCheck = getResources().getBoolean( R.bool.TESTING);
		
		if( !doCheck ) {
			Log.i( TAG, "Production build does not expire. Returning.");
		} else {
			Log.i( TAG, "App is in test mode, check for expiry. Build date = " + getString( R.string.build_date ) );
			Calendar buildCal = Calendar.getInstance();
			try {
				buildCal.setTime( new SimpleDateFormat("dd/MM/yyyy").parse( getString( R.string.build_date ) ) );
				buildCal.add( Calendar.DAY_OF_YEAR, 14 ); // build is valid for 2 weeks
				
				Calendar now = Calendar.getInstance();
				if( now.after( buildCal ) ) {
					Log.d( TAG, "App expired.");
					Intent intent = new Intent( this, AppExpired.class );
					startActivity( intent );
					// finish is called during onCreate, but onCreate still runs its remaining
					// steps after this method returns.
					finish(); // die                   	
				}
			} catch( ParseException e ) {
				Log.w( TAG, "Build date not set. Do not check for app expiry." );
			}	
		}
	}

	/**
	 * One receiver handles both the favorites list change action and connectivity changes.
	 */
	public void registerReceiver() {
		Log.d( TAG, "Receiver registered." );
		IntentFilter filter = new IntentFilter();
		filter.addAction("eu.telverix.android.RoutePlanMetroMapSubwayPlanner.intent.action.FILTER_FAVORITES_LIST_CHANGE");
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		
		registerReceiver(connectivityReceiver, filter);
	}
	
	/**
	 * Safe to call twice: the second call only logs the caught IllegalArgumentException.
	 */
	public void unregisterReceiver() {
		try {
			unregisterReceiver( connectivityReceiver );
			Log.d( TAG, "Receiver unregistered." );
		} catch( IllegalArgumentException e ) {
			Log.d( TAG, "Receiver is not registered. No need to register.");
		}
	}
	
	/**
	 * Example: not yet asked, 3 runs, 0 quizzes and 6 days since first use shows the dialog; 2
	 * runs, 3 quizzes and 6 days does not, and neither does any count reached within 5 days.
	 */
	public void askRate() {
		SharedPreferenceManager manager = SharedPreferenceManager.getInstance( this );
		
		// dont ask again if user has done it
		if ( ! manager.getRateAsked() && 
				( manager.getRunCount() >= RATE_MIN_RUNS || manager.getQuizCount() >= RATE_MIN_QUIZ ) &&
				System.currentTimeMillis() - manager.getFirstUseTime() > RATE_MIN_MILS ) {
			new CustomAlert( this, getString(R.string.rate_app), getString( R.string.rate_app_message ),
				new RateDialogListener( this, manager ) ).show();
		}
	}
	
	/**
	 * Static helpers that let code outside this class reach the private selectOption and
	 * getMapSearchFragment.
	 */
	public static void selectOptionFor( RoutePlan routePlan, int position ) {
		routePlan.selectOption( position );
	}

	public static MapSearchFragment getMapSearchFragmentFor( RoutePlan routePlan ) {
		return routePlan.getMapSearchFragment();
	}

	/**
	 * PLAIN and LINES both use the map fragment and differ through enableLines; RATP uses the
	 * separate plan fragment.
	 */
	private enum MapTypes{PLAIN, LINES, RATP}	
	
}
