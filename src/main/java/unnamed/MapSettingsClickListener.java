/*
 * On click, closes any open map balloon and then opens the fragment's settings dialog, so the
 * balloon is hidden before the dialog appears.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;

public class MapSettingsClickListener implements View.OnClickListener {

    final MapSearchFragment fragment;

    public MapSettingsClickListener(MapSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.hideVisibleBalloon();
        MapSearchFragment.showSettingsDialogFor(fragment);
    }
}
