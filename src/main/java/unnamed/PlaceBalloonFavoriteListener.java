/*
 * Toggles a place's favourite mark from its map balloon. The current state is read through
 * PlaceManager, and the opposite is saved through FavoriteManager under the place type with the
 * place's name and id. The balloon is then rebuilt for the same marker.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Place;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.FavoriteManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.PlaceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.ItineraryPointType;

import org.osmdroid.bonuspack.overlays.Marker;

public class PlaceBalloonFavoriteListener implements View.OnClickListener {

    final MapSearchFragment fragment;
    final Place place;
    final Marker marker;

    public PlaceBalloonFavoriteListener(MapSearchFragment fragment, Place place, ImageView favoriteView,
            ImageView iconView, Marker marker) {
        this.fragment = fragment;
        this.place = place;
        this.marker = marker;
    }

    // the balloon, shown again, takes the new state: its favourite toggle and the marker's icon
    public void onClick(View v) {
        // Negating the stored state makes each tap flip it; for example, a favourite place becomes
        // a non-favourite.
        boolean favorite = !PlaceManager.getInstance(fragment.getActivity()).isFavorite(place.getId());
        FavoriteManager.getInstance(fragment.getActivity()).setAsFavorite(ItineraryPointType.PLACE, place.getName(),
                place.getId(), favorite);
        MapSearchFragment.showPlaceBalloonFor(fragment, marker, place);
    }
}
