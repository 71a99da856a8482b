/*
 * Marker click handler that also holds one station marker's state: the station group it stands
 * for, four icon resources and whether the group is a favourite. A tap hands the marker and this
 * listener to MapSearchFragment to show the balloon. The icon getters choose small or big
 * resources by the favourite flag, which StationBalloonFavoriteListener sets through markFavorite
 * and unmarkFavorite.
 */
package unnamed;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;

import java.util.List;

import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.views.MapView;

/**
 * The stations of one station marker, with the marker's icons (small when shown, big when
 * selected; favourite or not): a tap shows their balloon.
 */
public class StationMarkerListener implements Marker.OnMarkerClickListener {

    final MapSearchFragment fragment;
    private final int bigIcon;
    private final int smallIcon;
    private final int bigFavIcon;
    private final int smallFavIcon;
    private final List<Station> stations;
    /**
     * Read from StationManager once in the constructor; after that, only markFavorite and
     * unmarkFavorite change it.
     */
    private boolean favorite;
    /**
     * Only the static accessors read or write this; no instance method uses it.
     */
    private boolean iconSwitchable = true;

    public StationMarkerListener(MapSearchFragment fragment, int bigIcon, int smallIcon, int bigFavIcon,
            int smallFavIcon, List<Station> stations) {
        this.fragment = fragment;
        this.bigIcon = bigIcon;
        this.smallIcon = smallIcon;
        this.bigFavIcon = bigFavIcon;
        this.smallFavIcon = smallFavIcon;
        this.stations = stations;
        this.favorite = StationManager.getInstance(fragment.getActivity()).isFavorite(stations);
    }

    public StationMarkerListener(MapSearchFragment fragment, int bigIcon, int smallIcon, List<Station> stations) {
        // With no separate favourite icons, the plain ones serve both states, so the favourite
        // flag changes nothing on screen.
        this(fragment, bigIcon, smallIcon, bigIcon, smallIcon, stations);
    }

    public static boolean isIconSwitchable(StationMarkerListener listener) {
        return listener.iconSwitchable;
    }

    public static void setIconSwitchable(StationMarkerListener listener, boolean iconSwitchable) {
        listener.iconSwitchable = iconSwitchable;
    }

    public boolean onMarkerClick(Marker marker, MapView mapView) {
        MapSearchFragment.showStationBalloonFor(fragment, marker, this);
        // Returning true marks the click as handled.
        return true;
    }

    public int getIconRes() {
        return favorite ? smallFavIcon : smallIcon;
    }

    public int getSelectedIconRes() {
        return favorite ? bigFavIcon : bigIcon;
    }

    public String getTitle() {
        // The title and the id both come from the first station, so the list must not be empty.
        return stations.get(0).getName();
    }

    public long getId() {
        return stations.get(0).getId();
    }

    public List<Station> getStations() {
        return stations;
    }

    public void markFavorite() {
        favorite = true;
    }

    public void unmarkFavorite() {
        favorite = false;
    }
}
