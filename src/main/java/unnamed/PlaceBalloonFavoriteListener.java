package unnamed;

import android.view.View;
import android.widget.ImageView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Place;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.PlaceManager;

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
        PlaceManager placeManager = PlaceManager.getInstance(fragment.getActivity());
        placeManager.setFavorite(place, !placeManager.isFavorite(place.getId()));
        MapSearchFragment.showPlaceBalloonFor(fragment, marker, place);
    }
}
