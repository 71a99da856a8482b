/*
 * Shows the fragment_offlinemap layout and declares no options menu; onViewCreated adds nothing
 * beyond the base call.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.WebViewHiddenDefaultZoomButton;

/**
 * Layout: fragment_offlinemap
 *
 */
public class OfflineMapFragment extends AbstractFragmentsBase {
    private WebViewHiddenDefaultZoomButton mapWebView = null;
    private View rootView = null;

    public OfflineMapFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With no options menu declared, the activity does not call this fragment's
        // onCreateOptionsMenu, so the menu stays as others set it.
        setHasOptionsMenu(false);
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.fragment_offlinemap, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
