/*
 * Drives an osmdroid map of transit lines, stations, points of interest, addresses and districts,
 * and switches it between default browsing, a found route, a searched location and a single
 * address through mapMode. setupMapView builds the map and tile preprocessor first.
 * LoadMapDataTask and the listener classes then call back into private state through the static
 * forwarding methods. Zoom changes and mode switches re-run the refresh methods, which remove and
 * re-add overlays so later layers stay on top; most marker layers appear only from zoom 15. Line
 * geometry also goes to MMTilePreprocessor as tile paint data, so the tile cache is cleared
 * whenever the painted line set changes.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.dao.DaoException;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.AnalyticsHelper;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.ResourceRoutePlanUtils;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressHistory;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Neighborhood;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Place;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressBookmarkManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.AddressHistoryManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.CityManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.LineManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.PlaceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.FormatUtil;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.RouteLocationManager.LocationCallback;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.Route;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RoutePiece;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.RouteCriterion;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.StationBound;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.BoundingMapView;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.DistrictItemizedOverlay;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.MMTilePreprocessor;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.MMTilePreprocessor.LineDefinition;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.MMTilePreprocessor.LineDefinition.LinePoint;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.MMTilePreprocessor.PreprocessorCallback;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.RPMyLocationNewOverlay;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.TransferStationInfoWindow;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.vo.Transfer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.osmdroid.api.IMapController;
import org.osmdroid.bonuspack.overlays.FolderOverlay;
import org.osmdroid.bonuspack.overlays.MapEventsOverlay;
import org.osmdroid.bonuspack.overlays.MapEventsReceiver;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.PathOverlay;

import unnamed.MapViewClickListener;
import unnamed.RouteCloseClickListener;
import unnamed.RouteInfoClickListener;
import unnamed.ZoomInClickListener;
import unnamed.ZoomOutClickListener;
import unnamed.MapSettingsClickListener;
import unnamed.SettingsDismissListener;
import unnamed.StationBalloonFavoriteListener;
import unnamed.PlaceBalloonFavoriteListener;
import unnamed.MyLocationClickListener;
import unnamed.UserLocationMarkerClickListener;
import unnamed.AddressMarkerClickListener;
import unnamed.AddressBalloonFavoriteListener;
import unnamed.UserLocationFavoriteListener;
import unnamed.PlaceMarkerClickListener;
import unnamed.AddressBalloonInfoListener;
import unnamed.BalloonInfoClickListener;
import unnamed.UserLocationInfoListener;
import unnamed.StationMarkerListener;
import unnamed.LoadMapDataTask;
import unnamed.MapRouteSearchTask;

/**
 * The fragment is its own location callback, tile-preprocessor callback, map-event receiver and
 * map listener. The fields below are shared by those callbacks, the UI handlers and the helper
 * classes that reach them through the static accessors. Lint's NewApi check is suppressed for the
 * whole class.
 */
@SuppressLint("NewApi")
public class MapSearchFragment extends Fragment implements LocationCallback, PreprocessorCallback, MapEventsReceiver, MapListener {

    /**
     * Every favourite-station check tests !DISABLE_FAV_STATION. With false, favourite state is
     * read for balloons, searched-station lookup and the favourite station layers. With true, the
     * balloon star always shows as unchecked and refreshFavoriteStations never adds the favourite
     * layers.
     */
    public static final boolean DISABLE_FAV_STATION = false;

    /**
     * Each static method forwards to the given fragment instance, so the listener and task classes
     * can read fields or run private methods without holding references of their own. None of them
     * adds logic.
     */
    public static IMapController getMapController(MapSearchFragment fragment) {
        return fragment.mapController;
    }

    public static RPMyLocationNewOverlay getMyLocationOverlay(MapSearchFragment fragment) {
        return fragment.myLocationOverlay;
    }

    /**
     * Returns the assigned dialog. newLocationObtained uses whether this dialog is set and showing
     * to decide whether a new fix recentres the map.
     */
    public static ProgressDialog setProgressDialog(MapSearchFragment fragment, ProgressDialog progressDialog) {
        return fragment.progressDialog = progressDialog;
    }

    public static Route getSearchRoute(MapSearchFragment fragment) {
        return fragment.searchRoute;
    }

    public static void showSettingsDialogFor(MapSearchFragment fragment) {
        fragment.showSettingsDialog();
    }

    public static void showUserLocationLayers(MapSearchFragment fragment) {
        fragment.refreshUserLocationOverlay();
    }

    public static void exitToRootFrom(MapSearchFragment fragment) {
        fragment.exitToRoot();
    }

    public static void repaintLinesFor(MapSearchFragment fragment) {
        fragment.repaintLines();
    }

    public static void showToastFor(MapSearchFragment fragment, int resource) {
        fragment.showToast(resource);
    }

    /**
     * initOverlaysAndLines creates the station layers and the two position-keyed marker maps that
     * addAllStationMarkers fills. Lines must therefore be loaded before station markers.
     */
    public static void loadLinesFor(MapSearchFragment fragment) {
        fragment.initOverlaysAndLines();
    }

    public static void loadStationMarkersFor(MapSearchFragment fragment) {
        fragment.addAllStationMarkers();
    }

    public static void showStationBalloonFor(MapSearchFragment fragment, Marker marker, StationMarkerListener listener) {
        fragment.showStationBalloon(marker, listener);
    }

    public static void showPlaceBalloonFor(MapSearchFragment fragment, Marker marker, Place place) {
        fragment.showPlaceBalloon(marker, place);
    }

    public static void showAddressBalloonFor(MapSearchFragment fragment, Marker marker, AddressBookmark bookmark) {
        fragment.showAddressBalloon(marker, bookmark);
    }

    public static void showUserLocationBalloonFor(MapSearchFragment fragment, Marker marker) {
        fragment.showUserLocationBalloon(marker);
    }

    public static void updateStationFavoriteFor(MapSearchFragment fragment, Station station, boolean favorite) {
        fragment.updateStationFavorite(station, favorite);
    }

    public static void refreshFavoriteAddressesFor(MapSearchFragment fragment) {
        fragment.refreshFavoriteAddresses();
    }

    /**
     * pos uses the numbering of the neighbourhood submenu built in onCreateOptionsMenu: -1 is the
     * whole-area entry, and 0 upward index the list from CityManager.findAll(). Searched-location
     * and address balloons are hidden because their markers may be centred away from the new view.
     */
    public void zoomToDistrict(int pos){
        hideUserLocation();
        if(mapMode == MAP_MODE_SEARCHED_LOCATION || mapMode == MAP_MODE_ADDRESS) {
            hideBalloonView();
        }
        if(pos == -1){
            // The whole-area centre comes from integer resources in E6 form (degrees times one
            // million), which the int GeoPoint constructor takes directly; zoom 12 is also the
            // minimum set in setupMapView.
            mapController.setCenter(new GeoPoint(getResources().getInteger(R.integer.ALL_ARR_LAT_E6),
                    getResources().getInteger(R.integer.ALL_ARR_LNG_E6)));
            mapController.setZoom(12);
            Log.v("Route Plan", "zooming on all arr.");
        }else{
            // neighborhoods is loaded in createDistrictOverlay. Until that has run, a district
            // choice only hides the user location and moves nothing. Zoom is set before centring
            // so the centre applies at the district's own level.
            if(neighborhoods != null){
                Neighborhood district = neighborhoods.get(pos);

                mapController.setZoom(district.getZoomLevel());
                mapController.setCenter(district.getGeoPoint());

                Log.v("Route Plan", "zooming on : "+district.getName() + " zoom level : " +district.getZoomLevel() );
            }
        }
    }

    /**
     * Turning lines on also raises the zoom to at least 13, because isLinesShownAtZoom needs 13 or
     * more; for example, at zoom 12 the map jumps to 13. refreshFavoriteMarkers(false) resets
     * station marker icons from each listener's current icon. Both branches end by dropping cached
     * tiles, so lines painted by the preprocessor appear or vanish at once.
     */
    public void enableLines(boolean showLines) {
        if (showLines) {
            linesEnabled = true;
            updateLineDisplay(true);
            refreshLineScale();
            refreshFavoriteMarkers(false);
            if (mapView != null && mapView.getZoomLevel() < 13) {
                mapController.setZoom(13);
            }
        } else {
            linesEnabled = false;
            updateLineDisplay(false);
            refreshLineScale();
        }
        clearCache();
    }

    /**
     * A confirmed tap on empty map closes any open balloon and resets the selected marker icon.
     * Returning false leaves the event unconsumed for other handlers.
     */
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        Log.v("Route Plan", "single press at : ("+p.getLatitude() +"," +p.getLongitude()+")" );
        hideVisibleBalloon();
        return false;
    }

    /**
     * Long presses are only logged; returning false leaves them unconsumed.
     */
    public boolean longPressHelper(GeoPoint p) {
        Log.v("Route Plan", "long press at : ("+p.getLatitude() +"," +p.getLongitude()+")" );
        return false;
    }

    /**
     * Tile size grows with screen density above 2: density up to 2 gives 256; density 3 gives 256
     * × 2 = 512; density 2.5 gives 384. The cast truncates any fraction.
     */
    public int getTileSize(){
        float density = displayMetrics.density;
        if(density<=2){
            return 256;
        }else {
            return (int) (256 * (density - 1));
        }
    }

    /**
     * Dropping cached tiles forces the preprocessor to redraw them with the current line set. It
     * does nothing before the map view or its tile provider exists.
     */
    public void clearCache() {
        if(mapView != null && mapView.getTileProvider() != null){
            mapView.getTileProvider().clearTileCache();
        }
    }

    /**
     * When lines are shown at this zoom and no set is assigned yet, picks the intramural or full
     * line set from the station-type preference and returns true. When lines are not shown, it
     * returns true only while the assigned list is routeLines itself (identity, not equality), so
     * a route stays painted at any zoom and other lines are skipped. If routeLines is still null
     * and nothing is assigned, null != null is false and rendering proceeds with no lines.
     */
    public boolean shouldRenderLines() {
        boolean shouldRender = true;
        List<LineDefinition> lineDefinitions = tilePreprocessor.getLinesToPaint();
        if (isLinesShownAtZoom()) {
            if (lineDefinitions == null) {
                if (sharedPreferenceManager.isIntramuralStationsOnly()) {
                    tilePreprocessor.setLinesToPaint(intramuralLines);
                } else {
                    tilePreprocessor.setLinesToPaint(allLines);
                }
            }
        } else {
            if (lineDefinitions != routeLines) {
                shouldRender = false;
            }
        }

        return shouldRender;
    }

    /**
     * Every line point is accepted for painting.
     */
    public boolean renderPoint(LinePoint point) {
        return true;
    }

    /**
     * After a reconnection, tiles are dropped and the map redrawn so they can be fetched and
     * painted again.
     */
    public void notifyConnected() {
        clearCache();
        mapView.invalidate();
    }


    /**
     * mapMode values; only one mode is active at a time, and isMapDisplaySearch reports any mode
     * other than the default.
     */
    final static int MAP_MODE_DEFAULT = 0;
    final static int MAP_MODE_ROUTE = 1;
    final static int MAP_MODE_SEARCHED_LOCATION = 2;
    final static int MAP_MODE_ADDRESS = 3;

    /**
     * The scale handed to MMTilePreprocessor. It is a boxed Float so refreshLineScale can pass
     * either this value or null.
     */
    private static final Float tileScale = 0.5f;

    private int mapMode = MAP_MODE_DEFAULT;
    /**
     * Set only by enableLines, and cleared in setupMapView. Lines count as shown only when this is
     * true and zoom is at least 13.
     */
    private boolean linesEnabled = false;
    private BoundingMapView mapView = null;
    private IMapController mapController = null;
    /**
     * balloonMarker and balloonIcon form a pair: the marker currently drawn with its selected
     * icon, and the icon to restore on it. hideVisibleBalloon restores and clears them only when
     * both are set.
     */
    private Marker balloonMarker = null;
    private Drawable balloonIcon = null;
    private Marker userLocationMarker;
    private FolderOverlay lineOverlay = null;
    private FolderOverlay lineBorderOverlay = null;
    private Overlay districtOverlay = null;
    private FolderOverlay intramuralStationOverlay = null;
    private FolderOverlay extramuralStationOverlay = null;
    private FolderOverlay intramuralEndOverlay = null;
    private FolderOverlay extramuralEndOverlay = null;
    private FolderOverlay favoriteExtramuralOverlay = null;
    private FolderOverlay favoriteStationOverlay = null;
    /**
     * The four marker maps are keyed by station position, so lookups use station.getGeoPoint() and
     * rely on GeoPoint equality. A later put at the same position replaces the earlier marker, and
     * one transfer marker stands for every station listed at its position.
     */
    private ConcurrentHashMap<GeoPoint, Marker> favoriteStationMarkers = null;
    private ConcurrentHashMap<GeoPoint, Marker> favoriteExtramuralMarkers = null;
    private ConcurrentHashMap<GeoPoint, Marker> extramuralMarkers = null;
    private ConcurrentHashMap<GeoPoint, Marker> intramuralMarkers = null;
    /**
     * Stations already walked while building lines. A later line walk stops at the first station
     * found here, so shared track is not traced twice.
     */
    private List<Station> displayedStations = null;
    private View balloonView = null;
    private RPMyLocationNewOverlay myLocationOverlay = null;
    private List<Neighborhood> neighborhoods;
    private FolderOverlay routeStopOverlay;
    private FolderOverlay routeTransferOverlay;
    private FolderOverlay routeEndpointOverlay;
    private FolderOverlay routeAddressOverlay;
    /**
     * Box around every route point gathered in showRoute; updateRouteMode(true) passes it to
     * zoomToRoute, so showRoute must run first.
     */
    private BoundingBoxE6 routeBounds;

    /**
     * Current route result; null when no route is shown.
     */
    private Route searchRoute;
    /**
     * searchedPoint is the location chosen by search. searchedMarker is set only when
     * findSearchedMarker must add a marker itself, because no displayed layer already contains
     * one.
     */
    private ItineraryPoint searchedPoint;
    private Marker searchedMarker;

    /**
     * State for MAP_MODE_ADDRESS: the position and text given to setAddressPoint, the bookmark
     * found or built for them, and the marker shown for it.
     */
    private GeoPoint addressPoint;
    private String addressText;
    private Marker addressMarker;
    private AddressBookmark addressBookmark;

    private FolderOverlay poiOverlay;
    ImageButton settingsButton;


    private FolderOverlay favoritePoiOverlay;
    private FolderOverlay favoriteAddressOverlay;
    private FolderOverlay moreStationsOverlay = null;
    private ProgressDialog progressDialog;
    /**
     * Created in setupMapView with this fragment as its callback. setLinesToPaint receives
     * allLines, intramuralLines, routeLines or null depending on mode and preferences.
     */
    MMTilePreprocessor tilePreprocessor;
    List<LineDefinition> routeLines;
    List<Line> lines;
    /**
     * addStationLine appends one definition to each of these two lists per line walk. The
     * intramural copy holds only the points of intramural stations.
     */
    List<LineDefinition> allLines = new ArrayList<LineDefinition>();

    List<LineDefinition> intramuralLines = new ArrayList<LineDefinition>();
    /*****Manager******/
    private StationManager stationManager;
    private PlaceManager placeManager;
    private LineManager lineManager;
    private CityManager cityManager;
    private AddressBookmarkManager addressBookmarkManager;
    private SharedPreferenceManager sharedPreferenceManager;


    /**
     * Fragments are re-created by the framework through this public no-argument constructor.
     */
    public MapSearchFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Managers are fetched as per-context singletons before any view work, because
        // setupMapView and the load task use them. With setHasOptionsMenu(false), the framework
        // does not call this fragment's menu callbacks at this point.
        super.onCreateView(inflater, container, savedInstanceState);

        this.stationManager = StationManager.getInstance(getActivity());
        this.placeManager = PlaceManager.getInstance(getActivity());
        this.lineManager = LineManager.getInstance(getActivity());
        this.cityManager = CityManager.getInstance(getActivity());
        this.addressBookmarkManager = AddressBookmarkManager.getInstance(getActivity());
        this.sharedPreferenceManager = SharedPreferenceManager.getInstance(getActivity());

        setHasOptionsMenu(false);
        return inflater.inflate(R.layout.fragment_map_search, container, false);
    }

    /**
     * setupMapView calls getView(), which returns the inflated layout only from here on. The load
     * task is started after the map exists, because it fills overlays that live on that map.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupMapView();
        new LoadMapDataTask(this, null).execute();
    }

    /**
     * In route mode the two criterion items are checked from the stored criterion. Otherwise, a
     * neighbourhood submenu is built: the whole-area entry gets id -1 and order 0, then each
     * neighbourhood gets id index and order index+1. For example, three neighbourhoods give ids
     * -1, 0, 1, 2 in that order, matching zoomToDistrict's pos.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d("Route Plan", "MapSearchFragment: onCreateOptionsMenu");
        menu.clear();
        if (mapMode == MAP_MODE_ROUTE) {
            getActivity().setTitle(getString(R.string.map_title));
            inflater.inflate(R.menu.main, menu);
            MenuItem quickest = menu.findItem(R.id.fastest);
            MenuItem fewestChanges = menu.findItem(R.id.fewest_transfers);
            quickest.setChecked(sharedPreferenceManager.getRouteSearchCriterion().equals(RouteCriterion.SHORTEST_TIME));
            fewestChanges.setChecked(sharedPreferenceManager.getRouteSearchCriterion().equals(RouteCriterion.LEAST_TRANSFERS));
            Log.d("Route Plan", "inflating route search criteria menu");
        } else {
            inflater.inflate(R.menu.map_search, menu);

            MenuItem district = menu.findItem(R.id.neighborhood);

            SubMenu neighbouringMenu = district.getSubMenu();

            neighbouringMenu.addSubMenu(1, -1, 0, R.string.whole_doha);

            int index = 0;

            String arrName;
            for (Neighborhood arr : CityManager.getInstance(getActivity()).findAll()) {
                arrName = arr.getName();
                neighbouringMenu.addSubMenu(1, index, index + 1, arrName);
                index++;
            }

        }

    }

    /**
     * The changed-from-map flag is raised only when the chosen criterion differs from the stored
     * one, but the search re-runs either way. Invalidating the menu lets onCreateOptionsMenu
     * redraw the check marks. Other items return false so the host can handle them.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int itemId = item.getItemId();
        if (itemId == R.id.fastest) {
            if (sharedPreferenceManager.getRouteSearchCriterion() != RouteCriterion.SHORTEST_TIME) {
                sharedPreferenceManager.setRouteSearchCriterionChangedFromMap(true);
            }
            sharedPreferenceManager.setRouteSearchCriterion(RouteCriterion.SHORTEST_TIME);
            new MapRouteSearchTask(this, null).execute();
            getActivity().supportInvalidateOptionsMenu();
        } else if (itemId == R.id.fewest_transfers) {
            if (sharedPreferenceManager.getRouteSearchCriterion() != RouteCriterion.LEAST_TRANSFERS) {
                sharedPreferenceManager.setRouteSearchCriterionChangedFromMap(true);
            }
            sharedPreferenceManager.setRouteSearchCriterion(RouteCriterion.LEAST_TRANSFERS);
            new MapRouteSearchTask(this, null).execute();
            getActivity().supportInvalidateOptionsMenu();
        } else {
            result = false;
        }
        return result;
    }


    /**
     * Filled at the start of setupMapView, before getTileSize and createDistrictOverlay read the
     * density; both return wrong sizes if called earlier.
     */
    DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * The steps depend on one another in order: metrics before the tile size, the preprocessor
     * before the map view, and the controller before centring. The map starts at zoom 12, so the
     * district overlay, which needs 13, is created but not added. The balloon view is found before
     * setMapToInitialState, which hides it. The location overlay does not exist yet at that point,
     * so hideUserLocation there does nothing.
     */
    private void setupMapView() {
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        linesEnabled = false;
        mapMode = MAP_MODE_DEFAULT;


        ViewGroup rootView = (ViewGroup) getView();
        View clickSurface = rootView.findViewById(R.id.map_search_fragment);
        clickSurface.setOnClickListener(new MapViewClickListener(this));

        FrameLayout mapLayout = (FrameLayout) rootView.findViewById(R.id.mapView);

        tilePreprocessor = new MMTilePreprocessor(getActivity(), this, tileScale);
        mapView = new BoundingMapView(getActivity(), tilePreprocessor, getTileSize());
        // Removing old children means a re-created view holds only the new map view.
        mapLayout.removeAllViews();
        mapLayout.addView(mapView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mapView.getOverlays().clear();
        mapView.setBuiltInZoomControls(false);
        mapView.setMultiTouchControls(true);
        mapView.setClickable(true);

        mapView.setMinZoomLevel(12);
        mapView.setHapticFeedbackEnabled(true);

        mapController = mapView.getController();

        centerMapToDefault();

        // The events overlay is added first, so every overlay added later comes after it in the
        // overlay list.
        addOverlay(new MapEventsOverlay(getActivity(), MapSearchFragment.this));


        mapView.setMapListener(this);

        createDistrictOverlay();
        if (mapView.getZoomLevel() >= 13) {
            addOverlay(districtOverlay);
        }

        View zoomInBtn = rootView.findViewById(R.id.map_zoom_in_btn);
        View zoomOutBtn = rootView.findViewById(R.id.map_zoom_out_btn);

        zoomInBtn.setOnClickListener(new ZoomInClickListener(this));
        zoomOutBtn.setOnClickListener(new ZoomOutClickListener(this));

        // Button states are set for the start zoom; onZoom keeps them in step afterwards.
        zoomOutBtn.setEnabled(mapView.canZoomOut());
        zoomInBtn.setEnabled(mapView.canZoomIn());

        mapView.requestFocus();

        balloonView = rootView.findViewById(R.id.map_info_balloon);

        setMapToInitialState(false);

        // The button with id locate_my_btn gets the settings click listener here. The separate
        // my_loc_button is wired in setupLocationButton.
        settingsButton = (ImageButton) rootView.findViewById(R.id.locate_my_btn);
        settingsButton.setOnClickListener(new MapSettingsClickListener(this));
        setupLocationButton();
    }

    /**
     * The dialog controls start from the stored preferences. The dismiss listener is given the two
     * switches and the radio group, so it sees their state when the dialog closes. The favourites
     * row is shown only when the show_favorite resource is true. Clearing FLAG_DIM_BEHIND keeps
     * the map undimmed behind the dialog.
     */
    private void showSettingsDialog() {
        AnalyticsHelper.trackView(getActivity(), R.string.menu_change_to_map_view);
        View dialogBody = getActivity().getLayoutInflater().inflate(R.layout.map_settings_dialog, null);
        final Dialog settingsDialog = new Dialog(getActivity(), R.style.SettingsDialog);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setContentView(dialogBody);
        settingsDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.photos_textview_view_bg_color)));

        LinearLayout favoritesLayout = (LinearLayout) dialogBody.findViewById(R.id.linearFavorites);
        if (getResources().getBoolean(R.bool.show_favorite)) {
            favoritesLayout.setVisibility(View.VISIBLE);
        } else {
            favoritesLayout.setVisibility(View.GONE);
        }
        CompoundButton poiSwitch = (CompoundButton) dialogBody.findViewById(R.id.poi_switch);
        CompoundButton favoritesSwitch = (CompoundButton) dialogBody.findViewById(R.id.favorite_switch);
        RadioGroup stationTypeGroup = (RadioGroup) dialogBody.findViewById(R.id.radioGroup);

        poiSwitch.setChecked(sharedPreferenceManager.isPoiDisplayEnabled());
        favoritesSwitch.setChecked(sharedPreferenceManager.isFavoriteEnabled());
        int buttonId = sharedPreferenceManager.isIntramuralStationsOnly() ? R.id.intramural_stations_button
                : R.id.all_stations_button;
        stationTypeGroup.check(buttonId);
        settingsDialog.setOnDismissListener(new SettingsDismissListener(this, poiSwitch, favoritesSwitch, stationTypeGroup));
        settingsDialog.show();
    }

    /**
     * Null overlays are skipped, so callers may pass layers that are not built yet, such as
     * moreStationsOverlay when no station had a more-stations icon. Nothing checks for duplicates,
     * which is why callers remove an overlay before re-adding it.
     */
    private void addOverlay(Overlay overlay) {
        if (overlay != null) {
            mapView.getOverlayManager().add(overlay);
        }
    }


    /**
     * Scrolling needs no refresh; only zoom changes re-evaluate the layers.
     */
    public boolean onScroll(ScrollEvent e) {
        return false;
    }

    /**
     * The no-argument form also closes the info window and the balloon panel.
     */
    public boolean hideVisibleBalloon() {
        Log.d("Route Plan", "hiding element from all map");
        return hideVisibleBalloon(true);
    }

    /**
     * With forceHideInfo false, only the selected icon is restored and the selection cleared; the
     * balloon panel stays open. Returns true only when a selected marker was actually reset. When
     * nothing is selected it can still hide the panel, but it returns false.
     */
    public boolean hideVisibleBalloon(boolean forceHideInfo) {
        boolean bubbleHidden;
        if (balloonMarker != null && balloonIcon != null) {
            Log.v("Route Plan", "hide visible balloon");
            balloonMarker.setIcon(balloonIcon);
            if (forceHideInfo) {
                balloonMarker.hideInfoWindow();
                hideBalloonView();
            }
            mapView.invalidate();
            balloonMarker = null;
            balloonIcon = null;
            bubbleHidden = true;
        } else {
            if (forceHideInfo) {
                hideBalloonView();
            }
            bubbleHidden = false;
        }
        return bubbleHidden;
    }

    /**
     * Station markers are shown only at zoom 15 or more, with lines shown and outside route mode.
     * Exactly one of the two layers is added, chosen by the station-type preference. Both are
     * removed first so neither is added twice. For example, zoom 14 with lines on hides both and
     * closes the balloon. The location overlay is then re-added so it stays after the station
     * layer.
     */
    private void updateStationLayers() {
        if (mapView.getZoomLevel() >= 15 && isLinesShownAtZoom() && mapMode != MAP_MODE_ROUTE) {
            mapView.getOverlayManager().remove(intramuralStationOverlay);
            mapView.getOverlayManager().remove(extramuralStationOverlay);

            if (sharedPreferenceManager.isIntramuralStationsOnly()) {
                addOverlay(intramuralStationOverlay);
            } else {
                addOverlay(extramuralStationOverlay);
            }
        } else {
            mapView.getOverlayManager().remove(intramuralStationOverlay);
            mapView.getOverlayManager().remove(extramuralStationOverlay);
            hideVisibleBalloon();
        }
        refreshUserLocationOverlay();
        mapView.invalidate();
    }

    /**
     * Any previous selection is reset first, so only one marker appears selected. Only switchable
     * listeners get the selected icon and a restore icon; otherwise nothing is recorded for
     * hideVisibleBalloon to restore. The favourite star is read over all of the listener's
     * stations, since a transfer marker can hold several.
     */
    private void showStationBalloon(Marker marker, StationMarkerListener listener) {
        Log.d("Route Plan", "marker clicked: " + marker.getTitle() + " (" + marker + ")");
        hideVisibleBalloon();


        if (StationMarkerListener.isIconSwitchable(listener)) {
            marker.setIcon(getResources().getDrawable(listener.getSelectedIconRes()));
            balloonMarker = marker;
            balloonIcon = getResources().getDrawable(listener.getIconRes());
        } else {
            balloonMarker = null;
            balloonIcon = null;
        }
        marker.showInfoWindow();

        String stationName = listener.getTitle();
        TextView stationNameView = (TextView) balloonView.findViewById(R.id.map_balloon_title);
        stationNameView.setText(stationName);

        TextView addressView = (TextView) balloonView.findViewById(R.id.map_balloon_address);
        addressView.setVisibility(View.GONE);

        ImageView infoView = (ImageView) balloonView.findViewById(R.id.map_balloon_info);

        infoView.setOnClickListener(new BalloonInfoClickListener(this, stationName, listener.getId()));

        boolean favorite = !DISABLE_FAV_STATION && stationManager.isFavorite(listener.getStations());
        ImageView iconView = (ImageView) balloonView.findViewById(R.id.map_balloon_icon);
        iconView.setVisibility(View.GONE);

        ImageView favoriteView = (ImageView) balloonView.findViewById(R.id.map_balloon_favorite);
        favoriteView.setImageResource(favorite ? R.drawable.fav_checked_icn : R.drawable.fav_icn);
        favoriteView.setOnClickListener(new StationBalloonFavoriteListener(this, listener, favoriteView, marker));

        balloonView.setVisibility(View.VISIBLE);
        mapView.invalidate();
    }

    /**
     * Markers are keyed by position. When adding, put returns any marker already stored at that
     * key, and that marker is taken out of the layer before the new one is added. Non-intramural
     * stations also go into the extramural favourite layer, which refreshFavoriteStations shows
     * when only intramural stations are displayed. When removing, an open info window is closed
     * first. Maps that are not built yet are skipped.
     */
    private void updateStationFavorite(Station station, boolean favorite) {
        GeoPoint key = station.getGeoPoint();
        if (favorite) {
            Marker stationMarker = getOrCreateStationMarker(station);

            if (favoriteStationMarkers != null) {
                Marker old = favoriteStationMarkers.put(key, stationMarker);
                favoriteStationOverlay.remove(old);
                favoriteStationOverlay.add(stationMarker);
            }

            if (!station.isIntramural()) {
                if (favoriteExtramuralMarkers != null) {
                    Marker old = favoriteExtramuralMarkers.put(key, stationMarker);
                    favoriteExtramuralOverlay.remove(old);
                    favoriteExtramuralOverlay.add(stationMarker);
                }
            }
        } else {
            if (favoriteStationMarkers != null) {
                Marker removedStationMarker = favoriteStationMarkers.remove(key);
                if (removedStationMarker != null && removedStationMarker.isInfoWindowShown()) {
                    removedStationMarker.hideInfoWindow();
                }
                favoriteStationOverlay.remove(removedStationMarker);
            }
            if (favoriteExtramuralMarkers != null) {
                Marker removedExtramuralMarker = favoriteExtramuralMarkers.remove(key);
                if (removedExtramuralMarker != null && removedExtramuralMarker.isInfoWindowShown()) {
                    removedExtramuralMarker.hideInfoWindow();
                }
                favoriteExtramuralOverlay.remove(removedExtramuralMarker);
            }
        }
    }

    /**
     * The marker's related object must be a StationMarkerListener. Its favourite flag is changed,
     * and the icon is re-read from it so the marker shows the matching normal or favourite image.
     */
    private void updateMarkerFavorite(Marker marker, boolean favorite) {
        if (marker != null) {
            StationMarkerListener listener = (StationMarkerListener) marker.getRelatedObject();
            if (favorite) {
                listener.markFavorite();
            } else {
                listener.unmarkFavorite();
            }
            marker.setIcon(getResources().getDrawable(listener.getIconRes()));
            marker.setOnMarkerClickListener(listener);
        }
    }

    /**
     * The selected icon depends only on favourite status, while the restore icon also needs
     * favourites display on. For example, a favourite bookmark with favourites display off is
     * selected with the favourite icon but returns to the plain address icon. TextUtils.isEmpty
     * treats a null subtitle as empty, so the subtitle row is hidden in that case.
     */
    private void showAddressBalloon(Marker marker, AddressBookmark bookmark) {
        boolean favorite = addressBookmarkManager.isFavorite(bookmark);
        Log.d("Route Plan", "display options for address " + bookmark.getAddress() + ", favorite = " + favorite);
        balloonMarker = marker;
        balloonIcon = getResources().getDrawable(
                favorite && sharedPreferenceManager.isFavoriteEnabled() ? R.drawable.address_favorites_icon
                        : R.drawable.icon_marker_address_utility);
        marker.setIcon(getResources().getDrawable(favorite ? R.drawable.selected_address_favorites_icon
                : R.drawable.selected_my_address_icon));
        TextView title = (TextView) balloonView.findViewById(R.id.map_balloon_title);
        title.setText(bookmark.getMarkerInfoTitle(getActivity()));

        TextView subTitle = (TextView) balloonView.findViewById(R.id.map_balloon_address);
        String subTitleText = bookmark.getMarkerInfoSubTitle();
        if (TextUtils.isEmpty(subTitleText)) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setText(subTitleText);
            subTitle.setVisibility(View.VISIBLE);
        }

        ImageView infoView = (ImageView) balloonView.findViewById(R.id.map_balloon_info);
        infoView.setOnClickListener(new AddressBalloonInfoListener(this, bookmark));

        ImageView favoriteView = (ImageView) balloonView.findViewById(R.id.map_balloon_favorite);
        favoriteView.setImageResource(favorite ? R.drawable.fav_checked_icn : R.drawable.fav_icn);
        favoriteView.setOnClickListener(new AddressBalloonFavoriteListener(this, marker, bookmark, favoriteView));

        ImageView iconView = (ImageView) balloonView.findViewById(R.id.map_balloon_icon);
        iconView.setImageResource(R.drawable.location_icon_medium);
        iconView.setVisibility(View.VISIBLE);

        balloonView.setVisibility(View.VISIBLE);
        mapView.invalidate();
    }

    /**
     * The restore icon and the selected icon both come from the helpers below. They show the
     * favourite look only when favourites display is on and the place is a favourite.
     */
    private void showPlaceBalloon(Marker marker, Place place) {
        balloonMarker = marker;
        boolean favorite = placeManager.isFavorite(place.getId());
        marker.setIcon(getSelectedPlaceIcon(favorite));
        balloonIcon = getPlaceIcon(favorite);
        TextView nameView = (TextView) balloonView.findViewById(R.id.map_balloon_title);
        nameView.setText(place.getName());

        TextView placeTypeView = (TextView) balloonView.findViewById(R.id.map_balloon_address);
        placeTypeView.setVisibility(View.GONE);

        ImageView infoView = (ImageView) balloonView.findViewById(R.id.map_balloon_info);
        infoView.setOnClickListener(new BalloonInfoClickListener(this, place.getName(), place.getId()));

        ImageView iconView = (ImageView) balloonView.findViewById(R.id.map_balloon_icon);
        iconView.setImageResource(R.drawable.location_shopping_icon);
        iconView.setVisibility(View.VISIBLE);

        ImageView favoriteView = (ImageView) balloonView.findViewById(R.id.map_balloon_favorite);
        favoriteView.setImageResource(favorite ? R.drawable.fav_checked_icn : R.drawable.fav_icn);
        favoriteView.setOnClickListener(new PlaceBalloonFavoriteListener(this, place, favoriteView, iconView, marker));

        balloonView.setVisibility(View.VISIBLE);
        mapView.invalidate();
    }

    /**
     * The favourite shop icon needs both conditions; either one false gives the plain mall icon.
     */
    private Drawable getPlaceIcon(boolean favorite) {
        return getResources().getDrawable(sharedPreferenceManager.isFavoriteEnabled() && favorite ? R.drawable.favorites_shop_icon
                : R.drawable.icon_shopping_mall);
    }

    private Drawable getSelectedPlaceIcon(boolean favorite) {
        return getResources().getDrawable(sharedPreferenceManager.isFavoriteEnabled() && favorite ? R.drawable.selected_fav_shop_icon
                : R.drawable.selected_shopping_mall_icon);
    }

    /**
     * Hides only the panel; marker icons are left as they are.
     */
    private void hideBalloonView() {
        balloonView.setVisibility(View.GONE);
    }

    /**
     * Zoom buttons are enabled from the map's bounds. The district layer is removed below zoom 13
     * and re-added from 13, removing first to avoid duplicates. Route mode refreshes route layers
     * instead of repainting lines. The address marker is moved to the end of the list, and
     * refreshAddressMarker then removes it again below zoom 15. Returning false leaves the event
     * for other listeners.
     */
    public boolean onZoom(ZoomEvent e) {
        final int zoomLevel = e.getZoomLevel();
        Log.d("Route Plan", "zoom level : " + zoomLevel);
        View zoomInBtn = getView().findViewById(R.id.map_zoom_in_btn);
        View zoomOutBtn = getView().findViewById(R.id.map_zoom_out_btn);

        zoomInBtn.setEnabled(zoomLevel < mapView.getMaxZoomLevel());
        zoomOutBtn.setEnabled(zoomLevel > mapView.getMinZoomLevel());

        final List<Overlay> overlays = mapView.getOverlayManager();

        if (zoomLevel < 13) {
            Log.v("Route Plan", "removing arr level : " + districtOverlay);
            overlays.remove(districtOverlay);
        } else {
            Log.v("Route Plan", "adding arr level : " + districtOverlay);
            overlays.remove(districtOverlay);
            addOverlay(districtOverlay);
        }

        if (mapMode == MAP_MODE_ROUTE) {
            updateRouteOverlays();
        } else {
            repaintLines();
        }
        if (mapMode == MAP_MODE_ADDRESS && addressMarker != null) {
            overlays.remove(addressMarker);
            addOverlay(addressMarker);
        }

        displayPoiMarkersIfNeeded();
        refreshFavoriteAddresses();
        refreshAddressMarker();
        refreshLineScale();
        clearCache();

        mapView.invalidate();
        return false;
    }

    /**
     * The configured scale is passed while lines are shown at this zoom, and null otherwise.
     */
    private void refreshLineScale() {
        if (isLinesShownAtZoom()) {
            resetTileScale(tileScale);
        } else {
            resetTileScale(null);
        }
    }

    private void resetTileScale(Float tileScale) {
    }

    /**
     * The location overlay and marker are created only once, so repeated setup reuses them along
     * with any state they already hold.
     */
    private void setupLocationButton() {
        if (myLocationOverlay == null) {
            myLocationOverlay = new RPMyLocationNewOverlay(getActivity(), this, mapView);
        }
        if (userLocationMarker == null) {
            userLocationMarker = new Marker(mapView);
        }
        ImageButton locateMyButton = (ImageButton) getView().findViewById(R.id.my_loc_button);
        locateMyButton.setOnClickListener(new MyLocationClickListener(this));
    }

    /**
     * The balloon panel is cleared before the user-location balloon is built, and
     * showAddressBalloon then makes it visible again with the new content.
     */
    private void centerOnUserLocation(GeoPoint location) {
        Log.d("Route Plan", "User's location = " + location.getLatitude() + ", " + location.getLongitude());
        hideBalloonView();
        showUserLocationMarker(location);

        mapController.scrollBy(1, 1);
        mapController.setCenter(location);
    }


    /**
     * With no osmdroid info window, a tap goes only to the click listener, which drives the
     * fragment's own balloon panel.
     */
    private void showUserLocationMarker(GeoPoint location) {
        userLocationMarker.setPosition(location);
        userLocationMarker.setIcon(getResources().getDrawable(R.drawable.my_locationv_icon));
        userLocationMarker.setInfoWindow(null);
        userLocationMarker.setOnMarkerClickListener(new UserLocationMarkerClickListener(this));
        showUserLocationBalloon(userLocationMarker);
    }

    /**
     * showAddressBalloon fills the title, subtitle and star from a bookmark object built from the
     * name and position, not looked up. The selected and restore icons are then both set to the
     * location icon, so selecting this marker does not change its look. The info and favourite
     * handlers are replaced with user-location versions.
     */
    private void showUserLocationBalloon(Marker marker) {
        Log.d("Route Plan", "display options for user location as address ");
        String locationName = addressBookmarkManager.createUserLocationName(getString(R.string.my_location_text));
        marker.setTitle(locationName);
        AddressBookmark bookmark = addressBookmarkManager.createBookmarkObject(locationName, marker.getPosition());

        showAddressBalloon(marker, bookmark);

        balloonMarker = marker;
        balloonIcon = getResources().getDrawable(R.drawable.my_locationv_icon);
        marker.setIcon(balloonIcon);

        ImageView infoView = (ImageView) balloonView.findViewById(R.id.map_balloon_info);
        infoView.setOnClickListener(new UserLocationInfoListener(this, bookmark));

        ImageView favoriteView = (ImageView) balloonView.findViewById(R.id.map_balloon_favorite);
        favoriteView.setOnClickListener(new UserLocationFavoriteListener(this, marker, bookmark, favoriteView));
        mapView.invalidate();
    }

    /**
     * Removing and re-adding moves the location overlay and marker to the end of the list, after
     * layers added since. If the overlay is not on the map, both are added without removal; null
     * members are skipped by addOverlay.
     */
    private void refreshUserLocationOverlay() {
        if (mapView.getOverlayManager().contains(myLocationOverlay)) {
            mapView.getOverlayManager().remove(myLocationOverlay);
            mapView.getOverlayManager().remove(userLocationMarker);
        }

        addOverlay(myLocationOverlay);
        addOverlay(userLocationMarker);
    }

    /**
     * Does nothing until setupLocationButton has created the overlay. Detection stops before the
     * layers are removed.
     */
    public void hideUserLocation() {
        if (myLocationOverlay != null) {
            stopUserLocationDetection();

            mapView.getOverlayManager().remove(myLocationOverlay);
            mapView.getOverlayManager().remove(userLocationMarker);
            mapView.forceLayout();
        }
    }

    public void stopUserLocationDetection() {
        if (myLocationOverlay != null) {
            myLocationOverlay.disableMyLocation();
        }
    }


    public boolean isMapDisplaySearch() {
        return mapMode != MAP_MODE_DEFAULT;
    }

    /**
     * The mode is reset first because the later steps read it: refreshFavoriteStations skips route
     * mode, and refreshSearchedMarker acts only in searched mode. Route, searched-location and
     * address displays are each cleared before POI, favourite address and favourite station layers
     * are rebuilt for default mode.
     */
    public void setMapToInitialState(boolean repaintLines) {
        mapMode = MAP_MODE_DEFAULT;
        hideUserLocation();
        updateRouteMode(false);
        updateSearchedLocation(false);
        setAddressPointVisible(false);
        if (repaintLines) {
            repaintLines();
        }
        displayPoiMarkersIfNeeded();
        refreshFavoriteAddresses();
        refreshFavoriteStations();
    }

    /**
     * Default centre comes from E6 integer resources at zoom 12, the map's minimum zoom.
     */
    public void centerMapToDefault() {
        GeoPoint initialPosition = new GeoPoint(getResources().getInteger(R.integer.default_lat_e6),
                getResources().getInteger(R.integer.default_long_e6));

        mapController.setZoom(12);
        mapController.setCenter(initialPosition);
    }

    /**
     * Returns early if the fragment is detached. The station layers, the marker maps and the list
     * of walked stations are all replaced, so each load starts fresh. Every line is then walked
     * from its first station; addStationLine stops a walk where it meets stations already drawn.
     */
    private void initOverlaysAndLines() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Log.w("Route Plan", "Activity is not in use.");
            return;
        }
        lineOverlay = new FolderOverlay(activity);
        lineBorderOverlay = new FolderOverlay(activity);
        intramuralStationOverlay = new FolderOverlay(activity);
        intramuralEndOverlay = new FolderOverlay(activity);
        extramuralStationOverlay = new FolderOverlay(activity);
        extramuralEndOverlay = new FolderOverlay(activity);
        intramuralMarkers = new ConcurrentHashMap<GeoPoint, Marker>();
        extramuralMarkers = new ConcurrentHashMap<GeoPoint, Marker>();
        displayedStations = new ArrayList<Station>();

        System.gc();
        lines = lineManager.findAll();
        for (Line line : lines) {
            addStationsFrom(line.getFirstStation());
        }

        Log.d("Route Plan", "done preparing lines");



    }

    /**
     * Runs the intramural pass before the extramural one; each pass fills its own layers and its
     * own marker map.
     */
    private void addAllStationMarkers() {
        addStationMarkers(true);
        addStationMarkers(false);
    }

    /**
     * Four groups per pass. Stations between ends get small-icon markers in the station layer, and
     * end stations get big-icon markers in the end layer. Transfer-only and end-transfer stations
     * go through addTransferMarkers, which chooses their layer per position.
     */
    private void addStationMarkers(boolean intramural) {
        List<Station> betweenStations = stationManager.findAllBetweenStations(intramural);
        for (Station betweenStation : betweenStations) {
            if (intramural) {
                intramuralStationOverlay.add(createStationMarker(intramural, false, betweenStation));
            } else {
                extramuralStationOverlay.add(createStationMarker(intramural, false, betweenStation));
            }
        }
        List<Station> endStations = stationManager.findAllEndStations(intramural);
        for (Station endStation : endStations) {
            if (intramural) {
                intramuralEndOverlay.add(createStationMarker(intramural, true, endStation));
            } else {
                extramuralEndOverlay.add(createStationMarker(intramural, true, endStation));
            }
        }

        List<Transfer> transferOnlyStations = stationManager.findAllTransferOnlyStations(getActivity(), intramural);
        for (Transfer transferStation : transferOnlyStations) {
            addTransferMarkers(transferStation, intramural);
        }
        List<Transfer> endTransferStations = stationManager.findAllEndTransferStations(getActivity(), intramural);
        for (Transfer transferStation : endTransferStations) {
            addTransferMarkers(transferStation, intramural);
        }


        Log.d("Route Plan", "done preparing stations, intramural = " + intramural);
        System.gc();
    }

    private void addStationsFrom(Station station) {
        addStationLine(station, null);
    }

    /**
     * Each line gets a colour path of width 8 and a white border path of width 10, so when drawn
     * border-first the white shows 1 pixel on each side. A non-null endStation would start both
     * paths at that station; addStationsFrom passes null.
     */
    private void addStationLine(Station station, Station endStation) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Paint lineColor = new Paint();
        lineColor.setAntiAlias(true);
        lineColor.setStyle(Paint.Style.STROKE);
        lineColor.setColor(activity.getResources().getColor(station.getColorResource(getActivity())));
        lineColor.setStrokeWidth(8.0f);

        Paint borderLineColor = new Paint();
        borderLineColor.setAntiAlias(true);
        borderLineColor.setStyle(Paint.Style.STROKE);
        borderLineColor.setStrokeWidth(10.0f);
        borderLineColor.setColor(Color.WHITE);

        PathOverlay pathOverlay = new PathOverlay(Color.TRANSPARENT, getActivity());
        pathOverlay.setPaint(lineColor);
        lineOverlay.add(pathOverlay);

        PathOverlay lineBorder = new PathOverlay(Color.TRANSPARENT, getActivity());
        lineBorder.setPaint(borderLineColor);
        lineBorderOverlay.add(lineBorder);

        if (endStation != null) {
            pathOverlay.addPoint(endStation.getGeoPoint());
            lineBorder.addPoint(endStation.getGeoPoint());
        }

        LineDefinition lineDefinition = new LineDefinition();
        lineDefinition.setColor(activity.getResources().getColor(station.getColorResource(getActivity())));
        allLines.add(lineDefinition);

        LineDefinition intramuralLine = new LineDefinition();
        intramuralLine.setColor(activity.getResources().getColor(station.getColorResource(getActivity())));
        intramuralLines.add(intramuralLine);

        // The walk follows getNext until null or until a station already in displayedStations.
        // That station's point is still added, so the line joins the one drawn before. For
        // example, if line A is s1, s2, s3 and line B is t1, t2, s2, s3, B's walk records t1, t2,
        // s2 and stops. The check also ends walks on lines that loop back on themselves.
        while (station != null) {
            if (displayedStations.contains(station)) {
                pathOverlay.addPoint(station.getGeoPoint());
                lineBorder.addPoint(station.getGeoPoint());
                if (station.isIntramural()) {
                    intramuralLine.addPoint(station.getGeoPoint());
                }
                lineDefinition.addPoint(station.getGeoPoint());
                break;
            }

            displayedStations.add(station);

            pathOverlay.addPoint(station.getGeoPoint());
            lineBorder.addPoint(station.getGeoPoint());
            if (station.isIntramural()) {
                intramuralLine.addPoint(station.getGeoPoint());
            }
            lineDefinition.addPoint(station.getGeoPoint());

            // Where stationManager reports the last intramural station being shown, a
            // more-stations marker is placed on it.
            if (stationManager.isLastIntramuralDisplayed(station)) {
                addMoreStationsMarker(station);
            }
            station = station.getNext();
        }
    }


    /**
     * A resource id of 0 means the station has no more-stations icon, and no marker is made. The
     * layer is created on first use, so it stays null if no station qualifies.
     */
    private void addMoreStationsMarker(Station station) {
        Activity activity = getActivity();
        if (activity == null || station == null) {
            return;
        }
        int moreStationsIconRes = ResourceRoutePlanUtils.getMoreStationsIconRes(getActivity(), station);
        if (moreStationsIconRes != 0) {
            if (moreStationsOverlay == null) {
                moreStationsOverlay = new FolderOverlay(getActivity());
            }
            FolderOverlay markerGroup = moreStationsOverlay;
            final Marker moreStationsMarker = new Marker(mapView);
            moreStationsMarker.setIcon(activity.getResources().getDrawable(moreStationsIconRes));
            moreStationsMarker.setPosition(station.getGeoPoint());
            moreStationsMarker.setInfoWindow(null);
            markerGroup.add(moreStationsMarker);
        }
    }

    /**
     * One info window is shared by every marker of this transfer, and one marker is made per
     * distinct position. Each marker is titled with the first station listed there, so the list
     * must not be empty. A position with an end-station icon goes to the end layer and uses that
     * icon as its small icon; other positions go to the station layer with the transfer icon.
     */
    private void addTransferMarkers(Transfer transfer, boolean intramural) {
        assert (transfer != null);

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        int layoutId = ResourceRoutePlanUtils.getResourceIdentifier(getActivity(), "layout/transfer_station_bubble", null);
        TransferStationInfoWindow bubble = new TransferStationInfoWindow(
                getActivity(), layoutId, mapView, transfer.getLines());

        Map<GeoPoint, List<Station>> stations = transfer.getStations();
        for (GeoPoint geoPoint : stations.keySet()) {
            List<Station> transferStations = stations.get(geoPoint);

            Marker marker = new Marker(mapView);
            marker.setAlpha(1.0f);
            marker.setTitle(transferStations.get(0).getName());
            marker.setPosition(geoPoint);
            marker.setInfoWindow(bubble);

            Integer endStationBigIconResourceForGeoPoint = transfer.getEndStationBigIconResourceForGeoPoint(geoPoint);
            int smallIcon;
            if (endStationBigIconResourceForGeoPoint != null) {
                smallIcon = endStationBigIconResourceForGeoPoint;
                if (intramural) {
                    intramuralEndOverlay.add(marker);
                } else {
                    extramuralEndOverlay.add(marker);
                }
            } else {
                if (intramural) {
                    intramuralStationOverlay.add(marker);
                } else {
                    extramuralStationOverlay.add(marker);
                }
                smallIcon = R.drawable.station_transfer_big_icon;
            }
            // Favourite transfers go into the favourite layer and map for this pass, so those
            // layers must exist before this runs.
            if (stationManager.isFavorite(transferStations)) {
                if (intramural) {
                    favoriteStationOverlay.add(marker);
                    favoriteStationMarkers.put(geoPoint, marker);
                } else {
                    favoriteExtramuralOverlay.add(marker);
                    favoriteExtramuralMarkers.put(geoPoint, marker);
                }
            }
            // The arguments are the big and small icons, then the big and small favourite icons,
            // so a favourite transfer shows the favourite transfer image.
            StationMarkerListener listener = new StationMarkerListener(this, R.drawable.station_transfer_big_icon, smallIcon,
                    R.drawable.station_transfer_big_icon, R.drawable.fav_transfer_big_icon,
                    transferStations);
            marker.setOnMarkerClickListener(listener);
            marker.setRelatedObject(listener);
            marker.setIcon(activity.getResources().getDrawable(listener.getIconRes()));

            if (intramural) {
                intramuralMarkers.put(geoPoint, marker);
            } else {
                extramuralMarkers.put(geoPoint, marker);
            }
        }


    }

    /**
     * End stations (showBigIcon) use the big icon as their small icon, and the station's favourite
     * icon for both favourite slots. Other stations use the small icon normally and the big icon
     * as big favourite. The marker is stored under its position, replacing any earlier marker
     * there. Returns null when detached.
     */
    private Marker createStationMarker(boolean intramuralMarker, boolean showBigIcon, Station station) {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }

        int bigIcon = station.getBigIconResource(getActivity());
        int smallIcon;
        int bigFavIcon;
        int smallFavIcon;


        if (showBigIcon) {
            smallIcon = bigIcon;
            bigFavIcon = station.getFavIconResource(getActivity());
            smallFavIcon = station.getFavIconResource(getActivity());

        } else {
            smallIcon = station.getSmallIconResource(getActivity());
            bigFavIcon = bigIcon;
            smallFavIcon = station.getFavIconResource(getActivity());
        }

        StationMarkerListener listener = new StationMarkerListener(this, bigIcon, smallIcon, bigFavIcon, smallFavIcon,
                Arrays.asList(station));

        final Marker stationMarker = new Marker(mapView);
        stationMarker.setAlpha(1.0f);
        stationMarker.setTitle(station.getName());
        stationMarker.setPosition(station.getGeoPoint());
        stationMarker.setIcon(activity.getResources().getDrawable(listener.getIconRes()));
        // With no info window, taps reach only the listener, which opens the fragment's balloon.
        stationMarker.setInfoWindow(null);
        stationMarker.setOnMarkerClickListener(listener);
        stationMarker.setRelatedObject(listener);
        if (intramuralMarker) {
            intramuralMarkers.put(station.getGeoPoint(), stationMarker);
        } else {
            extramuralMarkers.put(station.getGeoPoint(), stationMarker);
        }
        return stationMarker;
    }

    /**
     * Anchor (0.5, 1.0) puts the bottom centre of the pin on the place's position. Returns null
     * when detached.
     */
    private Marker createPlaceMarker(Place place) {
        Marker marker = null;
        if (getActivity() != null) {
            marker = new Marker(mapView);
            marker.setTitle(place.getName());
            marker.setPosition(new GeoPoint(place.getLatitude(), place.getLongitude()));
            marker.setIcon(getPlaceIcon(placeManager.isFavorite(place.getId())));
            marker.setAnchor(0.5f, 1.0f);
            marker.setInfoWindow(null);
            marker.setOnMarkerClickListener(new PlaceMarkerClickListener(this, place));
        }
        return marker;
    }

    /**
     * Returns before setup has created the manager and map. At zoom 15 or more, all places are
     * shown when POI display is on; otherwise only favourites are shown, and only if favourites
     * display is on. Both layers are rebuilt from the store each time, so icons follow current
     * favourite state. The searched marker and itinerary markers are then refreshed so they follow
     * the POI layer.
     */
    public void displayPoiMarkersIfNeeded() {
        if (sharedPreferenceManager == null || mapView == null) {
            return;
        }
        if (poiOverlay == null) {
            createPoiOverlay();
        } else {
            mapView.getOverlayManager().remove(poiOverlay);
        }
        if (favoritePoiOverlay != null) {
            mapView.getOverlayManager().remove(favoritePoiOverlay);
        }
        if (mapView.getZoomLevel() >= 15) {
            if (sharedPreferenceManager.isPoiDisplayEnabled()) {
                createPoiOverlay();
                addOverlay(poiOverlay);
            } else if (sharedPreferenceManager.isFavoriteEnabled()) {
                createFavoritePoiOverlay();
                addOverlay(favoritePoiOverlay);
            }
        }

        refreshSearchedMarker();
        updateItineraryOverlays();
    }

    /**
     * Each call builds a new layer from every stored place; the previous layer is simply replaced.
     */
    private void createPoiOverlay() {
        poiOverlay = new FolderOverlay(getActivity());
        for (Place place : placeManager.findAll()) {
            final Marker marker = createPlaceMarker(place);
            poiOverlay.add(marker);
        }
    }

    /**
     * Same as above, but keeps only places the manager marks as favourite.
     */
    private void createFavoritePoiOverlay() {
        favoritePoiOverlay = new FolderOverlay(getActivity());
        for (Place place : placeManager.findAll()) {
            if (placeManager.isFavorite(place.getId())) {
                final Marker marker = createPlaceMarker(place);
                favoritePoiOverlay.add(marker);
            }
        }
    }

    /**
     * Every stored bookmark gets a marker. Favourite status only changes the icon, inside
     * createBookmarkMarker.
     */
    private void createFavoriteAddressOverlay() {
        favoriteAddressOverlay = new FolderOverlay(getActivity());
        for (AddressBookmark bookmark : addressBookmarkManager.findAll()) {
            final Marker marker = createBookmarkMarker(bookmark);
            favoriteAddressOverlay.add(marker);
        }
    }

    public void updateFavoriteMarkers() {
        refreshFavoriteMarkers(true);
    }

    /**
     * With true, each station marker's favourite state is re-read from stationManager. The
     * favourite layers and maps are then dropped, so the refreshFavoriteStations call at the end
     * rebuilds them. With false, only icons are reset from each listener's current state. Both
     * paths start by rebuilding favourite addresses and then refresh POI layers.
     */
    private void refreshFavoriteMarkers(boolean updateMarkerFavorites) {
        if (sharedPreferenceManager == null || mapView == null) {
            return;
        }

        refreshFavoriteAddresses(); //refresh fav address


        if (extramuralMarkers != null) {
            for (Marker marker : extramuralMarkers.values()) { //update on outer ring
                if (updateMarkerFavorites) {
                    updateMarkerFavorite(marker, stationManager.isFavorite(((StationMarkerListener) marker.getRelatedObject()).getStations()));
                } else {
                    marker.setIcon(getResources().getDrawable(((StationMarkerListener) marker.getRelatedObject()).getIconRes()));
                }
            }
        }
        if (intramuralMarkers != null) {
            for (Marker marker : intramuralMarkers.values()) { //update on inner ring
                if (updateMarkerFavorites) {
                    updateMarkerFavorite(marker, stationManager.isFavorite(((StationMarkerListener) marker.getRelatedObject()).getStations()));
                } else {
                    marker.setIcon(getResources().getDrawable(((StationMarkerListener) marker.getRelatedObject()).getIconRes()));
                }
            }
        }
        if (updateMarkerFavorites) {
            if (favoriteExtramuralOverlay != null) {
                mapView.getOverlayManager().remove(favoriteExtramuralOverlay);
            }
            if (favoriteStationOverlay != null) {
                mapView.getOverlayManager().remove(favoriteStationOverlay);
            }
            favoriteStationOverlay = null;
            favoriteStationMarkers = null;
            favoriteExtramuralOverlay = null;
            favoriteExtramuralMarkers = null;
        }

        displayPoiMarkersIfNeeded(); //start loading fav poi
        refreshFavoriteStations(); //load fav station again
        mapView.invalidate();
    }

    /**
     * Needs both station marker maps, so it does nothing before lines are loaded. The favourite
     * maps are built lazily from findAllFavorites(true), reusing existing station markers. A null
     * put result keeps each position to one marker in each layer. Layers show only at zoom 15 or
     * more, outside route mode, with favourites on. Without lines, the full favourite layer is
     * shown. With lines and intramural-only mode, the extramural favourite layer is shown, since
     * those stations are otherwise hidden. With lines and all stations, neither layer is added,
     * because the station layer already holds every marker.
     */
    private void refreshFavoriteStations() {
        if (mapView == null || extramuralMarkers == null || intramuralMarkers == null) {
            return;
        }

        if (favoriteStationMarkers == null || favoriteExtramuralMarkers == null) {
            favoriteStationOverlay = new FolderOverlay(getActivity());
            favoriteStationMarkers = new ConcurrentHashMap<GeoPoint, Marker>();
            favoriteExtramuralOverlay = new FolderOverlay(getActivity());
            favoriteExtramuralMarkers = new ConcurrentHashMap<GeoPoint, Marker>();

            for (Station station : stationManager.findAllFavorites(true)) {
                Marker stationMarker = getOrCreateStationMarker(station);
                if (favoriteStationMarkers.put(station.getGeoPoint(), stationMarker) == null) {
                    favoriteStationOverlay.add(stationMarker);
                }
                if (!station.isIntramural()) {
                    if (favoriteExtramuralMarkers.put(station.getGeoPoint(), stationMarker) == null) {
                        favoriteExtramuralOverlay.add(stationMarker);
                    }
                }
            }
        }

        if (favoriteExtramuralOverlay != null) {
            mapView.getOverlayManager().remove(favoriteExtramuralOverlay);
        }
        if (favoriteStationOverlay != null) {
            mapView.getOverlayManager().remove(favoriteStationOverlay);
        }

        boolean shouldDisplayFavoriteStations = !DISABLE_FAV_STATION && mapMode != MAP_MODE_ROUTE && sharedPreferenceManager.isFavoriteEnabled()
                && mapView.getZoomLevel() >= 15;

        if (shouldDisplayFavoriteStations) {
            if (!isLinesShownAtZoom()) {
                addOverlay(favoriteStationOverlay);
            } else if (sharedPreferenceManager.isIntramuralStationsOnly()) {
                addOverlay(favoriteExtramuralOverlay);
            }

        }
    }

    /**
     * The intramural map is used only for intramural stations in intramural-only mode; every other
     * case looks in the extramural map. Reused markers can therefore sit in a station layer and a
     * favourite layer at once. A new marker is not stored in any map and gets a listener built
     * from only a big and a favourite icon.
     */
    private Marker getOrCreateStationMarker(Station station) {
        Marker marker = null;
        if (intramuralMarkers != null && sharedPreferenceManager.isIntramuralStationsOnly() &&
                station.isIntramural()) {
            marker = intramuralMarkers.get(station.getGeoPoint());
        } else if (extramuralMarkers != null) {
            marker = extramuralMarkers.get(station.getGeoPoint());
        }
        if (marker == null) {
            int bigIconResource = station.getBigIconResource(getActivity());
            int smallIconResource = station.getFavIconResource(getActivity());
            StationMarkerListener listener = new StationMarkerListener(this, bigIconResource, smallIconResource, Arrays.asList(station));
            marker = new Marker(mapView);
            marker.setAlpha(1.0f);
            marker.setTitle(station.getName());
            marker.setPosition(station.getGeoPoint());
            marker.setIcon(getActivity().getResources().getDrawable(listener.getIconRes()));
            marker.setInfoWindow(null);
            marker.setOnMarkerClickListener(listener);
            marker.setRelatedObject(listener);
        }
        return marker;
    }

    /**
     * The favourite address layer is rebuilt from the bookmark store on every call. It is shown
     * from zoom 15 when favourites display is on, and the searched and itinerary markers are
     * refreshed afterwards.
     */
    private void refreshFavoriteAddresses() {
        if (mapView != null) {
            if (favoriteAddressOverlay != null) {
                mapView.getOverlayManager().remove(favoriteAddressOverlay);
            }
            createFavoriteAddressOverlay();
            if (mapView.getZoomLevel() >= 15) {
                if (sharedPreferenceManager.isFavoriteEnabled()) {
                    addOverlay(favoriteAddressOverlay);
                }
            }
            refreshSearchedMarker();
            updateItineraryOverlays();
        }
    }

    /**
     * Coordinates go through floatValue before becoming a GeoPoint. findSearchedMarker builds its
     * address position the same way, so the two positions compare equal.
     */
    private Marker createBookmarkMarker(AddressBookmark bookmark) {
        Marker bookmarkMarker = null;
        if (getActivity() != null) {
            bookmarkMarker = new Marker(mapView);
            bookmarkMarker.setTitle(bookmark.getAddress());
            bookmarkMarker.setPosition(new GeoPoint(bookmark.getLatitude().floatValue(),
                    bookmark.getLongitude().floatValue()));
            boolean favorite = addressBookmarkManager.isFavorite(bookmark);
            bookmarkMarker.setIcon(getResources().getDrawable(
                    favorite && sharedPreferenceManager.isFavoriteEnabled() ? R.drawable.address_favorites_icon
                            : R.drawable.icon_marker_address_utility));
            bookmarkMarker.setInfoWindow(null);
            bookmarkMarker.setOnMarkerClickListener(new AddressMarkerClickListener(this, bookmark));
            bookmarkMarker.setAnchor(0.5f, 1.0f);
        }
        return bookmarkMarker;
    }

    public void doSearch() {
        new MapRouteSearchTask(this, null).execute();
    }


    /**
     * A null route clears the route display but leaves mapMode unchanged. Otherwise each piece
     * becomes one painted line: walking pieces in black, others in the colour of their first
     * station. showRoute runs before updateRouteMode(true) because it creates the route layers and
     * routeBounds that the display step uses.
     */
    public void setSearchRoute(Route searchRoute) {
        this.searchRoute = searchRoute;
        if (this.searchRoute == null) {
            updateRouteMode(false);
        } else {
            routeLines = new ArrayList<LineDefinition>();
            for (RoutePiece piece : searchRoute.getPieces()) {
                final LineDefinition lineDefinition = new LineDefinition();
                if (piece.isWalkingPiece()) {
                    lineDefinition.setColor(Color.BLACK);
                } else {
                    lineDefinition.setColor(getActivity().getResources().getColor(piece.getFirstStation().getColorResource(getActivity())));
                }
                routeLines.add(lineDefinition);
                List<Station> stations = piece.getStations();
                for (Station station : stations) {
                    lineDefinition.addPoint(station.getGeoPoint());
                }
            }
            showRoute();
            updateRouteMode(true);
        }
    }

    /**
     * Address and stop markers are shown only from zoom 15; below that, the balloon is closed.
     * Below zoom 15 in route mode, the endpoint markers are also added into routeAddressOverlay
     * while it stays off the map. Transfer and endpoint layers are removed and re-added at every
     * zoom, so they stay at the end of the list.
     */
    private void updateRouteOverlays() {
        final List<Overlay> overlays = mapView.getOverlayManager();
        boolean removeBubble = false;
        overlays.remove(routeAddressOverlay);
        overlays.remove(routeStopOverlay);
        if (mapView.getZoomLevel() < 15) {
            hideVisibleBalloon();
            removeBubble = true;
        } else {
            addOverlay(routeAddressOverlay);
            addOverlay(routeStopOverlay);
        }
        if (removeBubble && mapMode == MAP_MODE_ROUTE && searchRoute != null) {
            addItineraryPointMarker(searchRoute.getFrom().get(0), searchRoute.getFirstStation());
            addItineraryPointMarker(searchRoute.getTo().get(0), searchRoute.getLastStation());
        }
        overlays.remove(routeTransferOverlay);
        addOverlay(routeTransferOverlay);
        overlays.remove(routeEndpointOverlay);
        addOverlay(routeEndpointOverlay);

    }

    /**
     * Showing a route hands routeLines to the preprocessor, which shouldRenderLines then keeps
     * painting at any zoom. It also hides line layers and the user location, shows the info bar
     * and fits the map to routeBounds. Hiding resets the painted set to null and removes every
     * route layer. Both paths then update station layers, the cache and the line scale.
     */
    private void updateRouteMode(boolean display) {
        final List<Overlay> overlays = mapView.getOverlayManager();
        View routeInfoView = getView().findViewById(R.id.route_info_root);

        if (display) {
            tilePreprocessor.setLinesToPaint(routeLines);
            updateRouteOverlays();

            Log.d("Route Plan", "hiding line");
            refreshLineOverlays(false);

            hideUserLocation();
            routeInfoView.setVisibility(View.VISIBLE);
            mapView.zoomToRoute(routeBounds, searchRoute);
        } else {
            tilePreprocessor.setLinesToPaint(null);
            overlays.remove(routeStopOverlay);
            overlays.remove(routeTransferOverlay);
            overlays.remove(routeEndpointOverlay);
            overlays.remove(routeAddressOverlay);
            routeInfoView.setVisibility(View.GONE);
        }
        updateStationLayers();
        clearCache();
        refreshLineScale();
        mapView.invalidate();
    }


    /**
     * The mode is set first, and the old route is cleared before new layers are made. Travel time
     * shows 0 for an unreachable route. Where two consecutive pieces meet at different
     * coordinates, a dashed connector joins them, with a transfer marker at the earlier piece's
     * end unless that is the route's first station.
     */
    private void showRoute() {
        mapMode = MAP_MODE_ROUTE;
        updateRouteMode(false);
        routeStopOverlay = new FolderOverlay(getActivity());
        routeTransferOverlay = new FolderOverlay(getActivity());
        routeEndpointOverlay = new FolderOverlay(getActivity());
        routeAddressOverlay = new FolderOverlay(getActivity());

        int travelTime = searchRoute == null || searchRoute.isNotReachable() ? 0 : searchRoute.getTravelTime();

        ((TextView) getView().findViewById(R.id.route_info_line1)).setText(getString(R.string.route_info,
                new Object[]{searchRoute.getFromKeyword(), searchRoute.getToKeyword()}));
        ((TextView) getView().findViewById(R.id.route_info_line2)).setText(getString(R.string.route_time_info,
                new Object[]{FormatUtil.formatRouteDuration(getActivity(), travelTime)}));

        getView().findViewById(R.id.route_info_cross)
                .setOnClickListener(new RouteCloseClickListener(this));
        getView().findViewById(R.id.route_info_root)
                .setOnClickListener(new RouteInfoClickListener(this));

        if (searchRoute == null) {
            Log.e("Route Plan", "chosen route is null");
            return;
        }
        updateItineraryOverlays();

        Station lastStation = null;
        ArrayList<GeoPoint> boundedPoints = new ArrayList<GeoPoint>();

        for (int i = 0; i < searchRoute.getPieces().size(); i++) {
            RoutePiece piece = searchRoute.getPieces().get(i);
            if (lastStation != null) {
                if (!isSameStation(piece.getFirstStation(), lastStation)) {
                    GeoPoint startPoint = lastStation.getGeoPoint();
                    GeoPoint endPoint = piece.getFirstStation().getGeoPoint();
                    if (!lastStation.equals(searchRoute.getFirstStation())) {
                        int iconRes = lastStation.getBigIconResource(getActivity());
                        Marker marker = createRouteStationMarker(lastStation, iconRes, iconRes);
                        routeTransferOverlay.add(marker);
                    }
                    addDashedPath(startPoint, endPoint);
                }
            }

            Paint lineColor = new Paint();
            lineColor.setAntiAlias(true);
            lineColor.setStyle(Paint.Style.STROKE);
            lineColor.setColor(getResources().getColor(piece.getFirstStation().getColorResource(getActivity())));
            lineColor.setStrokeWidth(8.0f);

            Paint borderLineColor = new Paint();
            borderLineColor.setAntiAlias(true);
            borderLineColor.setStyle(Paint.Style.STROKE);
            borderLineColor.setStrokeWidth(10.0f);
            borderLineColor.setColor(Color.WHITE);

            PathOverlay pathOverlay = new PathOverlay(Color.TRANSPARENT, getActivity());
            pathOverlay.setPaint(lineColor);


            PathOverlay lineBorder = new PathOverlay(Color.TRANSPARENT, getActivity());
            lineBorder.setPaint(borderLineColor);

            int iconRes;

            // A walking piece adds only its two ends to the bounds and is drawn as a dashed line.
            // Riding pieces add every station, and stop markers are placed on all but the first
            // and last station of the piece.
            if (piece.isWalkingPiece()) {
                boundedPoints.add(piece.getFirstStation().getGeoPoint());
                boundedPoints.add(piece.getLastStation().getGeoPoint());
                addDashedPath(piece.getFirstStation().getGeoPoint(), piece.getLastStation().getGeoPoint());
            } else {
                for (int j = 0; j < piece.getStationsCount(); j++) {
                    Station station = piece.getStations().get(j);
                    GeoPoint position = station.getGeoPoint();
                    pathOverlay.addPoint(position);
                    lineBorder.addPoint(position);
                    boundedPoints.add(position);
                    if (j != 0 && j != piece.getStationsCount() - 1) {
                        iconRes = station.getBigIconResource(getActivity());
                        int smallIconRes = station.getSmallIconResource(getActivity());
                        Marker stationMarker = createRouteStationMarker(station, iconRes, smallIconRes);
                        routeStopOverlay.add(stationMarker);
                    }
                }
            }

            iconRes = piece.getFirstStation().getBigIconResource(getActivity());

            // For example, pieces A-B-C and C'-D-E, with C' at C's coordinates, give no connector.
            // C' gets a transfer marker, D a stop marker, A the start bullet and E the end bullet.
            // A and E also get station-icon markers in the transfer layer.
            if (i == 0) {
                Marker marker = createRouteStationMarker(piece.getFirstStation(), R.drawable.bullet_route_start_fo_icon,
                        R.drawable.bullet_route_start_fo_icon);
                routeEndpointOverlay.add(marker);
            } else if (searchRoute.getPieces().size() > 1 && piece.getStationsCount() > 1) {
                Marker marker = createRouteStationMarker(piece.getFirstStation(), iconRes, iconRes);
                routeTransferOverlay.add(marker);
            }

            if (i == searchRoute.getPieces().size() - 1) {
                Marker marker = createRouteStationMarker(piece.getLastStation(), R.drawable.bullet_end_fo_icon,
                        R.drawable.bullet_end_fo_icon);
                routeEndpointOverlay.add(marker);
            }

            if (i == 0) {
                Marker marker = createRouteStationMarker(piece.getFirstStation(), iconRes, iconRes);
                routeTransferOverlay.add(marker);
            }
            if (i == searchRoute.getPieces().size() - 1) {
                iconRes = piece.getLastStation().getBigIconResource(getActivity());
                Marker marker = createRouteStationMarker(piece.getLastStation(), iconRes, iconRes);
                routeTransferOverlay.add(marker);
            }

            lastStation = piece.getLastStation();
        }


        // Bounds cover every gathered point; updateRouteMode(true) zooms to them.
        routeBounds = BoundingBoxE6.fromGeoPoints(boundedPoints);
    }


    /**
     * Only in route mode. The address layer is emptied and refilled with the first from-point and
     * first to-point, each tied by a dashed line to the route's first or last station.
     */
    private void updateItineraryOverlays() {
        if (mapMode == MAP_MODE_ROUTE && searchRoute != null) {
            routeAddressOverlay.getItems().clear();
            addItineraryPointMarker(searchRoute.getFrom().get(0), searchRoute.getFirstStation());
            addItineraryPointMarker(searchRoute.getTo().get(0), searchRoute.getLastStation());
        }
    }

    /**
     * The dashed link is added before the marker, so the marker comes after it in the layer. Point
     * types not listed here add nothing.
     */
    private void addItineraryPointMarker(ItineraryPoint point, Station station) {
        AddressBookmark bookmark;
        Marker marker = null;
        switch (point.getItineraryPointType()) {
            case PLACE:
                Place place = placeManager.findById(point.getReferenceId());
                marker = createPlaceMarker(place);
                routeAddressOverlay.add(createDashedPath(marker.getPosition(), station.getGeoPoint()));
                routeAddressOverlay.add(marker);
                break;
            case ADDRESS_HISTORY:
                bookmark = AddressHistoryManager.getInstance(getActivity()).findById(point.getReferenceId()).toAddressBookmark();
                marker = createBookmarkMarker(bookmark);
                routeAddressOverlay.add(createDashedPath(marker.getPosition(), station.getGeoPoint()));
                routeAddressOverlay.add(marker);
                break;
            // An address looked up by name falls back to address history if the bookmark is gone.
            // The point's reference id is rewritten to the history id, so later lookups through it
            // use the history record.
            case ADDRESS:
                List<AddressBookmark> byName = addressBookmarkManager.findByName(point.getName());
                if (!byName.isEmpty()) {
                    bookmark = byName.get(0);
                    marker = createBookmarkMarker(bookmark);
                    routeAddressOverlay.add(createDashedPath(marker.getPosition(), station.getGeoPoint()));
                    routeAddressOverlay.add(marker);
                } else {
                    Log.d("Route Plan", "address bookmark was deleted in search route result");
                    AddressHistory history = AddressHistoryManager.getInstance(getActivity()).findByNameOrAddress(point.getName());
                    if (history != null) {
                        Log.d("Route Plan", "loading addresshistory " + history.getNameOrAddress());
                        point.setReferenceId(history.getId());
                        // continue as an address history point
                        bookmark = AddressHistoryManager.getInstance(getActivity()).findById(point.getReferenceId()).toAddressBookmark();
                        marker = createBookmarkMarker(bookmark);
                        routeAddressOverlay.add(createDashedPath(marker.getPosition(), station.getGeoPoint()));
                        routeAddressOverlay.add(marker);
                    }
                }
                break;
        }


    }

    /**
     * Dark grey 4-pixel line with 8-pixel dashes and 5-pixel gaps between two points.
     * addDashedPath below draws the same line but adds it straight into the route transfer layer.
     */
    private PathOverlay createDashedPath(GeoPoint startPoint, GeoPoint endPoint) {
        Paint integralPaint = new Paint();
        integralPaint.setAntiAlias(true);
        integralPaint.setStyle(Paint.Style.STROKE);
        integralPaint.setColor(Color.DKGRAY);
        integralPaint.setStrokeWidth(4.0f);
        PathEffect effect = new DashPathEffect(new float[]{8, 5}, 0);
        integralPaint.setPathEffect(effect);

        PathOverlay integralDashedPath = new PathOverlay(Color.TRANSPARENT, getActivity());
        integralDashedPath.setPaint(integralPaint);
        integralDashedPath.addPoint(startPoint);
        integralDashedPath.addPoint(endPoint);
        return integralDashedPath;
    }

    private Marker createRouteStationMarker(Station station, int iconRes, int bigIconRes) {
        Marker marker = new Marker(mapView);
        marker.setAlpha(1.0f);
        marker.setTitle(station.getName());
        marker.setPosition(station.getGeoPoint());
        StationMarkerListener listener;
        // Stop markers pass the station's own big and small icons, which gets a listener that also
        // knows the favourite icons. Every other pairing gets a listener without them.
        if (station.getBigIconResource(getActivity()) == iconRes && station.getSmallIconResource(getActivity()) == bigIconRes) {
            listener = new StationMarkerListener(this, iconRes, bigIconRes, station.getFavIconResource(getActivity()), station.getFavIconResource(getActivity()),
                    Arrays.asList(station));
        } else {
            listener = new StationMarkerListener(this, iconRes, bigIconRes,
                    Arrays.asList(station));
        }

        // Start and end bullets get a taller transparent canvas with the bullet drawn at the top.
        // The extra height is half the station small icon height when the two icon arguments are
        // equal, and a quarter otherwise; showRoute passes equal arguments. For example, a 40×60
        // bullet with a 24-pixel icon gives 40×72. With the bottom anchor, the bullet then sits 12
        // pixels above the position. The marker is made non-switchable so selecting it keeps this
        // image.
        if (R.drawable.bullet_route_start_fo_icon == iconRes || R.drawable.bullet_end_fo_icon == iconRes) {
            Bitmap fav = BitmapFactory.decodeResource(getResources(), station.getSmallIconResource(getActivity()));
            Bitmap bullet = BitmapFactory.decodeResource(getResources(), iconRes);
            int bulletWidth = bullet.getWidth();
            int bulletHeight = bullet.getHeight();

            boolean x1IntermediaryIcon = R.drawable.bullet_route_start_fo_icon == iconRes || iconRes == bigIconRes;
            Bitmap combinedBitmap = Bitmap.createBitmap(bulletWidth, bulletHeight + (fav.getHeight() / (x1IntermediaryIcon ? 2 : 4)), Bitmap.Config.ARGB_4444);

            Canvas comboCanvas = new Canvas(combinedBitmap);
            comboCanvas.drawBitmap(bullet, 0, 0, null);

            fav.recycle();
            bullet.recycle();
            marker.setIcon(new BitmapDrawable(getResources(), combinedBitmap));
            StationMarkerListener.setIconSwitchable(listener, false);
        } else {
            // Other markers show the favourite icon only for favourite stations whose two icon
            // arguments differ, such as stop markers; otherwise they show bigIconRes.
            if (stationManager.isFavorite(Arrays.asList(station)) && iconRes != bigIconRes) {
                marker.setIcon(getActivity().getResources().getDrawable(station.getFavIconResource(getActivity())));
            } else {
                marker.setIcon(getResources().getDrawable(bigIconRes));
            }
        }


        marker.setInfoWindow(null);
        marker.setOnMarkerClickListener(listener);
        if (iconRes == R.drawable.bullet_end_fo_icon
                || iconRes == R.drawable.bullet_route_start_fo_icon) {
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        }
        return marker;
    }

    /**
     * Same station means identical latitude and longitude; false if either station is null.
     */
    private boolean isSameStation(Station s1, Station s2) {
        return s1 != null && s2 != null
                && s1.getLatitude() == s2.getLatitude()
                && s1.getLongitude() == s2.getLongitude();
    }

    private void addDashedPath(GeoPoint startPoint, GeoPoint endPoint) {
        Paint integralPaint = new Paint();
        integralPaint.setAntiAlias(true);
        integralPaint.setStyle(Paint.Style.STROKE);
        integralPaint.setColor(Color.DKGRAY);
        integralPaint.setStrokeWidth(4.0f);
        PathEffect effect = new DashPathEffect(new float[]{8, 5}, 0);
        integralPaint.setPathEffect(effect);

        PathOverlay integralDashedPath = new PathOverlay(Color.TRANSPARENT, getActivity());
        integralDashedPath.setPaint(integralPaint);
        integralDashedPath.addPoint(startPoint);
        integralDashedPath.addPoint(endPoint);
        routeTransferOverlay.add(integralDashedPath);
    }

    /**
     * A null point hides the searched marker but leaves mapMode unchanged. Otherwise the mode is
     * set before updating, because refreshSearchedMarker acts only in searched mode.
     */
    public void setSearchedLocation(ItineraryPoint point) {
        this.searchedPoint = point;
        if (this.searchedPoint == null) {
            updateSearchedLocation(false);
        } else {
            Log.d("Route Plan", "creating " + point + " in map");
            mapMode = MAP_MODE_SEARCHED_LOCATION;
            updateSearchedLocation(true);
        }
    }

    /**
     * Zoom 15 is the first level at which marker layers show. The map centres on the marker that
     * was found, and nothing moves if none was found.
     */
    private void updateSearchedLocation(boolean displayLocation) {
        if (searchedMarker != null) {
            mapView.getOverlayManager().remove(searchedMarker);
        }
        if (!displayLocation) {
            hideVisibleBalloon();
            balloonView.setVisibility(View.GONE);
            mapView.invalidate();
        } else {
            mapController.setZoom(15);
            Marker marker = findSearchedMarker(true);
            if (marker != null) {
                mapController.setCenter(marker.getPosition());
                refreshSearchedMarker();
            }
        }
    }

    // Markers already shown by a displayed overlay are returned without being kept as searchedMarker.
    private Marker findSearchedMarker(boolean showBalloon) {
        // Station lookup order: a favourite marker when favourites display is on; then, with lines
        // off, the marker from the current station-type map, kept as searchedMarker since no
        // station layer is shown; then an extramural station while in intramural-only mode, also
        // kept; finally the current map's marker, returned without keeping it. A DaoException from
        // any lookup results in null.
        searchedMarker = null;
        try {
            AddressBookmark bookmark;
            GeoPoint position;
            Marker marker;
            switch (searchedPoint.getItineraryPointType()) {
                case STATION:
                    Station station = stationManager.findById(searchedPoint.getReferenceId());
                    position = station.getGeoPoint();

                    if (!DISABLE_FAV_STATION && sharedPreferenceManager.isFavoriteEnabled() && favoriteStationMarkers != null) {
                        Log.d("Route Plan", "Displaying searched station in favorites");
                        marker = favoriteStationMarkers.get(position);
                        if (marker != null) {
                            if (showBalloon) {
                                showStationBalloon(marker, (StationMarkerListener) marker.getRelatedObject());
                            }
                            return marker;
                        }
                    }
                    if (!linesEnabled) {
                        if (sharedPreferenceManager.isIntramuralStationsOnly()) {
                            searchedMarker = intramuralMarkers.get(position);
                        } else {
                            searchedMarker = extramuralMarkers.get(position);
                        }
                        if (searchedMarker != null) {
                            Log.d("Route Plan", "Displaying searched station while all lines are not shown");
                            if (showBalloon) {
                                showStationBalloon(searchedMarker, (StationMarkerListener)searchedMarker.getRelatedObject());
                            }
                            return searchedMarker;
                        }
                    }

                    if (sharedPreferenceManager.isIntramuralStationsOnly() && StationBound.EXTRAMURAL.getCode().equals(searchedPoint.getIntramural())) {
                        Log.d("Route Plan", "Displaying searched extramural station while only intramurals are shown");
                        searchedMarker = extramuralMarkers.get(position);
                        if (showBalloon) {
                            showStationBalloon(searchedMarker, (StationMarkerListener)searchedMarker.getRelatedObject());
                        }
                        return searchedMarker;
                    }
                    if (sharedPreferenceManager.isIntramuralStationsOnly()) {
                        marker = intramuralMarkers.get(position);
                    } else {
                        marker = extramuralMarkers.get(position);
                    }
                    if (marker != null) {
                        if (showBalloon) {
                            showStationBalloon(marker, (StationMarkerListener) marker.getRelatedObject());
                        }
                        return marker;
                    }
                    break;
                // A place is matched by position in the favourites-only layer when that layer is
                // in use. Otherwise it is matched in the full POI layer, and is kept as
                // searchedMarker only when POI display is off.
                case PLACE:
                    Place place = placeManager.findById(searchedPoint.getReferenceId());
                    position = new GeoPoint(place.getLatitude(), place.getLongitude());
                    if (!sharedPreferenceManager.isPoiDisplayEnabled()
                            && sharedPreferenceManager.isFavoriteEnabled()
                            && favoritePoiOverlay != null) {
                        for (Overlay o : favoritePoiOverlay.getItems()) {
                            if (o instanceof Marker && ((Marker) o).getPosition().equals(position)) {
                                if (showBalloon) {
                                    showPlaceBalloon((Marker) o, place);
                                }
                                return (Marker) o;
                            }
                        }
                    }
                    if (poiOverlay != null) {
                        for (Overlay o : poiOverlay.getItems()) {
                            if (o instanceof Marker && ((Marker) o).getPosition().equals(position)) {
                                if (sharedPreferenceManager.isPoiDisplayEnabled()) {
                                    marker = (Marker) o;
                                    if (showBalloon) {
                                        showPlaceBalloon(marker, place);
                                    }
                                    return marker;
                                }
                                searchedMarker = (Marker) o;
                                if (showBalloon) {
                                    showPlaceBalloon(searchedMarker, place);
                                }
                                return searchedMarker;
                            }
                        }
                    }
                    break;
                // A bookmark marker in the favourite layer is kept as searchedMarker only when
                // favourites display is off, because only then is that layer not on the map.
                case ADDRESS:
                    bookmark = addressBookmarkManager.findById(searchedPoint.getReferenceId());
                    position = new GeoPoint(bookmark.getLatitude().floatValue(), bookmark.getLongitude().floatValue());
                    if (favoriteAddressOverlay != null) {
                        for (Overlay o : favoriteAddressOverlay.getItems()) {
                            if (o instanceof Marker && ((Marker) o).getPosition().equals(position)) {
                                if (sharedPreferenceManager.isFavoriteEnabled()) {
                                    marker = (Marker) o;
                                    if (showBalloon) {
                                        showAddressBalloon(marker, bookmark);
                                    }
                                    return marker;
                                } else {
                                    searchedMarker = (Marker) o;
                                    if (showBalloon) {
                                        showAddressBalloon(searchedMarker, bookmark);
                                    }
                                    return searchedMarker;
                                }
                            }
                        }
                    }
                    break;
                // History points always get a new marker, kept as searchedMarker, since no layer
                // holds history addresses.
                case ADDRESS_HISTORY:
                    AddressHistory addressHistory = AddressHistoryManager.getInstance(getActivity()).findById(searchedPoint.getReferenceId());
                    bookmark = addressHistory.toAddressBookmark();
                    searchedMarker = createBookmarkMarker(bookmark);
                    if (showBalloon) {
                        showAddressBalloon(searchedMarker, addressHistory.toAddressBookmark());
                    }
                    return searchedMarker;
                default:
                    Log.e("Route Plan", "cannot find location. do not display on location search result");
                    break;
            }
        } catch (DaoException de) {
            Log.e("Route Plan", "cannot find location. do not display on location search result");
        }

        return null;
    }

    /**
     * The previous searched marker is removed, then looked up again without opening a balloon, and
     * re-added only when one was kept and zoom is at least 15.
     */
    private void refreshSearchedMarker() {
        if (searchedMarker != null) {
            mapView.getOverlayManager().remove(searchedMarker);
        }
        if (mapMode == MAP_MODE_SEARCHED_LOCATION) {
            findSearchedMarker(false);
            if (searchedMarker != null && mapView.getZoomLevel() >= 15) {
                Log.d("Route Plan", "adding searched location marker");
                addOverlay(searchedMarker);
            }
        }
    }

    /**
     * The address marker is shown only in address mode from zoom 15; remove-then-add keeps it at
     * the end of the list.
     */
    private void refreshAddressMarker() {
        if (mapMode == MAP_MODE_ADDRESS && addressMarker != null) {
            mapView.getOverlayManager().remove(addressMarker);
            if (mapView.getZoomLevel() >= 15) {
                addOverlay(addressMarker);
            }
        }
    }

    /**
     * A null position hides the address marker and leaves the stored text unchanged.
     */
    public void setAddressPoint(GeoPoint addressPoint, String addressText) {
        Log.d("Route Plan", "creating " + addressPoint + " - " + addressText + " in map");

        this.addressPoint = addressPoint;

        if (this.addressPoint == null) {
            Log.d("Route Plan", "address coordinates is null, aborting address point creation");
            setAddressPointVisible(false);
        } else {
            this.addressText = addressText;
            refreshAddressPoint();
        }
    }

    /**
     * Reuses the first bookmark with this full address, or builds a new bookmark object. The old
     * marker is removed before the mode is set and the new marker is made.
     */
    public void refreshAddressPoint() {
        List<AddressBookmark> bookmarks = addressBookmarkManager.findByFullAddress(addressText);

        if (bookmarks.isEmpty()) {
            addressBookmark = addressBookmarkManager.createBookmarkObject(addressText, addressPoint);
        } else {
            addressBookmark = bookmarks.get(0);
        }

        if (addressMarker != null) {
            setAddressPointVisible(false);
        }
        mapMode = MAP_MODE_ADDRESS;
        setAddressPointVisible(true);
    }

    /**
     * Showing zooms to 15 and centres on the address. createAddressMarker returns null when a
     * displayed favourite marker is reused, and then nothing is added. Hiding removes the marker
     * and the panel, but the field keeps its reference.
     */
    private void setAddressPointVisible(boolean displayed) {
        final List<Overlay> overlays = mapView.getOverlayManager();

        if (displayed) {
            mapController.setZoom(15);
            mapController.setCenter(addressPoint);

            addressMarker = createAddressMarker(addressBookmark);

            if (addressMarker != null) {
                addOverlay(addressMarker);
            }
        } else {
            overlays.remove(addressMarker);
            balloonView.setVisibility(View.GONE);
        }

        mapView.invalidate();
    }

    /**
     * A favourite marker is matched by title against the bookmark address. If favourites are
     * displayed, its balloon opens and null is returned, since it is already on the map. If not,
     * that marker is returned to be added separately. Without a match, a new plain address marker
     * is made at addressPoint.
     */
    private Marker createAddressMarker(AddressBookmark bookmark) {
        Marker addressMarker = null;
        boolean adrFavFound = false;
        if (favoriteAddressOverlay != null) {
            for (Overlay o : favoriteAddressOverlay.getItems()) {
                if (o instanceof Marker && (((Marker) o).getTitle().equals(bookmark.getAddress()))) {
                    if (sharedPreferenceManager.isFavoriteEnabled()) {
                        Log.d("Route Plan", "use displayed fav address for " + bookmark.getNameOrAddress());
                        adrFavFound = true;
                        showAddressBalloon((Marker) o, bookmark);
                        break;
                    } else {
                        Log.d("Route Plan", "display lone fav address for " + bookmark.getNameOrAddress());
                        addressMarker = (Marker) o;
                        showAddressBalloon(addressMarker, bookmark);
                        adrFavFound = true;
                        break;
                    }
                }
            }
        }
        if (!adrFavFound) {
            Log.d("Route Plan", "create marker address for " + bookmark.getNameOrAddress());
            addressMarker = new Marker(mapView);
            addressMarker.setPosition(addressPoint);
            addressMarker.setTitle(bookmark.getAddress());
            addressMarker.setIcon(getResources().getDrawable(R.drawable.icon_marker_address_utility));
            addressMarker.setAnchor(0.5f, 1.0f);
            addressMarker.setOnMarkerClickListener(new AddressMarkerClickListener(this, bookmark));
            showAddressBalloon(addressMarker, bookmark);
        }
        return addressMarker;
    }

    /**
     * For example, lines enabled at zoom 12 still count as not shown.
     */
    private boolean isLinesShownAtZoom() {
        return linesEnabled && (mapView.getZoomLevel() >= 13);
    }

    /**
     * Neighbourhoods are loaded only once and kept for zoomToDistrict; the overlay is scaled by
     * screen density.
     */
    private void createDistrictOverlay() {
        if (neighborhoods == null) {
            neighborhoods = cityManager.findAll();
        }
        districtOverlay = new DistrictItemizedOverlay(getActivity(), neighborhoods, displayMetrics.density);
    }

    /**
     * Uses the same rule as isLinesShownAtZoom, written out so it can be logged.
     */
    private void repaintLines() {
        Log.d("Route Plan", "Repaint lines: " + linesEnabled + " " + (mapView.getZoomLevel() >= 13));
        if (!linesEnabled || mapView.getZoomLevel() < 13) {
            updateLineDisplay(false);
        } else {
            updateLineDisplay(true);
        }
    }

    /**
     * The balloon is closed first because its marker may leave the map. Favourite stations are
     * refreshed last so their layer follows the station layers.
     */
    private void updateLineDisplay(boolean displayLines) {
        hideVisibleBalloon();
        refreshLineOverlays(displayLines);
        updateStationLayers();
        refreshFavoriteStations();
    }

    /**
     * Every line-related layer is removed first. When showing lines, the painted set, the end
     * layer and the more-stations layer follow the station-type preference; more-stations markers
     * appear only in intramural-only mode. When hiding, the painted set is left as it is and
     * shouldRenderLines decides. POI and favourite layers are re-added last.
     */
    private void refreshLineOverlays(boolean displayLines) {
        final List<Overlay> overlays = mapView.getOverlayManager();
        overlays.remove(lineBorderOverlay);
        overlays.remove(lineOverlay);
        overlays.remove(intramuralEndOverlay);
        overlays.remove(moreStationsOverlay);
        overlays.remove(extramuralEndOverlay);

        if (displayLines) {
            Log.v("Route Plan", "showing lines");
            if (sharedPreferenceManager.isIntramuralStationsOnly()) {
                tilePreprocessor.setLinesToPaint(intramuralLines);
                addOverlay(moreStationsOverlay);
            } else {
                tilePreprocessor.setLinesToPaint(allLines);
            }
            if (sharedPreferenceManager.isIntramuralStationsOnly()) {
                addOverlay(intramuralEndOverlay);
            } else {
                addOverlay(extramuralEndOverlay);
            }
            refreshUserLocationOverlay();
        } else {
            Log.v("Route Plan", "hiding lines");
        }
        displayPoiMarkersIfNeeded();
        refreshFavoriteAddresses();
        refreshFavoriteStations();
        mapView.invalidate();
    }

    @Override
    public void newLocationObtained(Location location) {
        // With no dialog set, every fix recentres the map. With a showing dialog, the fix
        // dismisses it and recentres. With a dialog set but no longer showing, the fix is ignored.
        // The centre comes from the overlay's own location, not from the location argument.
        if (location != null) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                } else {
                    return;
                }
            }
            centerOnUserLocation(myLocationOverlay.getMyLocation());
        }
    }

    @Override
    public void locationObtainFailed() {
    }

    /**
     * A synchronized test-and-set: only the caller that turns the flag from false to true gets
     * true. For example, two quick taps get true and then false until releaseClickLock runs.
     */
    public synchronized boolean acquireClickLock() {
        boolean canProceed = false;
        if (!clickLocked) {
            canProceed = true;
            clickLocked = true;
            Log.d("Route Plan", "Click lock activated");
        }
        return canProceed;
    }

    /**
     * Returns false when the lock was not held, so a double release is visible to the caller.
     */
    public synchronized boolean releaseClickLock() {
        boolean releaseSuccessful = false;
        if (clickLocked) {
            clickLocked = false;
            Log.d("Route Plan", "Click lock deactivated");
            releaseSuccessful = true;
        }
        return releaseSuccessful;
    }

    /**
     * Read and written only inside the two synchronized lock methods above.
     */
    private boolean clickLocked = false;

    /**
     * The map is reset with lines repainted before leaving. The cast requires the host activity to
     * be RoutePlan.
     */
    private void exitToRoot() {
        setMapToInitialState(true);
        ((RoutePlan) getActivity()).popBackToRoot();
    }

    /**
     * Shows a long toast with the given string resource.
     */
    private void showToast(int resource) {
        Toast.makeText(getActivity(), resource, Toast.LENGTH_LONG).show();
    }


}
