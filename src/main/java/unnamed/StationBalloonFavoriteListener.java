/*
 * Click handler for the favourite star in a station balloon. It reads whether the marker's station
 * group is a favourite and stores the opposite through StationManager. It then brings the star
 * image, the marker listener's flag, each station's map state and the balloon in line with the new
 * value.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Station;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.StationManager;

import org.osmdroid.bonuspack.overlays.Marker;

public class StationBalloonFavoriteListener implements View.OnClickListener {

    final MapSearchFragment fragment;
    final StationMarkerListener listener;
    final ImageView favoriteView;
    final Marker marker;

    public StationBalloonFavoriteListener(MapSearchFragment fragment, StationMarkerListener listener,
            ImageView favoriteView, Marker marker) {
        this.fragment = fragment;
        this.listener = listener;
        this.favoriteView = favoriteView;
        this.marker = marker;
    }

    // the station and its transfers become (or stop being) favourites; the marker and balloon follow
    public void onClick(View v) {
        StationManager stationManager = StationManager.getInstance(fragment.getActivity());
        // The new state negates the whole group's current one, so one tap toggles every station of
        // the marker together.
        boolean favorite = !stationManager.isFavorite(listener.getStations());
        stationManager.setFavorite(listener.getStations(), favorite, true);
        favoriteView.setImageResource(favorite ? R.drawable.fav_checked_icn : R.drawable.fav_icn);
        if (favorite) {
            // This flag picks the favourite or plain icons in getIconRes and getSelectedIconRes,
            // so it is changed before the balloon is shown again.
            listener.markFavorite();
        } else {
            listener.unmarkFavorite();
        }
        for (Station station : listener.getStations()) {
            MapSearchFragment.updateStationFavoriteFor(fragment, station, favorite);
        }
        // The balloon is shown again last, after the flag and the per-station updates, so it is
        // redrawn with the new state.
        MapSearchFragment.showStationBalloonFor(fragment, marker, listener);
    }
}
