/*
 * Dismiss handler of the map settings dialog. However the dialog closes, it writes the two
 * switches and the station-type radio choice into SharedPreferenceManager, then repaints the
 * lines, updates the favourite markers and clears the fragment's cache.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;

public class SettingsDismissListener implements DialogInterface.OnDismissListener {

    final MapSearchFragment fragment;
    final CompoundButton poiSwitch;
    final CompoundButton favoritesSwitch;
    final RadioGroup stationTypeGroup;

    public SettingsDismissListener(MapSearchFragment fragment, CompoundButton poiSwitch,
            CompoundButton favoritesSwitch, RadioGroup stationTypeGroup) {
        this.fragment = fragment;
        this.poiSwitch = poiSwitch;
        this.favoritesSwitch = favoritesSwitch;
        this.stationTypeGroup = stationTypeGroup;
    }

    // the three choices are kept, and the map shows them
    public void onDismiss(DialogInterface dialog) {
        // The preferences are written before the map calls below, so any of them that read the
        // preferences sees the new values.
        SharedPreferenceManager preferences = SharedPreferenceManager.getInstance(fragment.getActivity());
        preferences.setPoiDisplayEnabled(poiSwitch.isChecked());
        preferences.setFavoriteEnabled(favoritesSwitch.isChecked());
        // Only the intramural button yields true. Any other checked button, or none at all (id
        // -1), stores false.
        preferences.setIntramuralStationsOnly(
                stationTypeGroup.getCheckedRadioButtonId() == R.id.intramural_stations_button);
        MapSearchFragment.repaintLinesFor(fragment);
        fragment.updateFavoriteMarkers();
        fragment.clearCache();
    }
}
