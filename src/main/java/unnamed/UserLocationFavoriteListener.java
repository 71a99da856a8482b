package unnamed;

import android.view.View;
import android.widget.ImageView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressBookmark;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

import org.osmdroid.bonuspack.overlays.Marker;

/**
 * The user's location is kept as a favourite address; its marker keeps the location icon.
 */
public class UserLocationFavoriteListener extends AddressBalloonFavoriteListener {

    public UserLocationFavoriteListener(MapSearchFragment fragment, Marker marker, AddressBookmark bookmark,
            ImageView favoriteView) {
        super(fragment, marker, bookmark, favoriteView);
    }

    @Override
    public void onClick(View v) {
        toggleFavorite();
    }
}
