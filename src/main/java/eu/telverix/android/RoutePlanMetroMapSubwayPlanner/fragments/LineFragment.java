/*
 * Shows the map of one line, named by the NAME argument, in a zoomable WebView. loadMap builds a
 * fresh WebView each time the view is created or the configuration changes, picks an SVG asset or
 * a PNG, wraps it in a small HTML page sized to the screen, and connects the zoom buttons. When
 * IS_SELECTED is set, a non-cancelable progress dialog is shown and passed to the
 * LineWebViewClient. A notice about intramural stations appears only for RER and tram lines when
 * that preference is on.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.WebViewHiddenDefaultZoomButton;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.MetroType;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomProgress;

import java.io.IOException;
import java.util.Arrays;

import unnamed.LineWebViewClient;

@SuppressLint("NewApi")
public class LineFragment extends AbstractFragmentsBase {

    public static final String NAME = "LineFragment.NAME";
    public static final String IS_SELECTED = "LineFragment.IS_SELECTED";
    public static final String TYPE = "LineFragment.TYPE";
    private WebViewHiddenDefaultZoomButton mapView;
    private View zoomInButton;
    private View zoomOutButton;
    /**
     * Set in onCreateView and read at the end of loadMap, so onCreateView has to run first.
     */
    private SharedPreferenceManager prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.line_frag, container, false);
        setHasOptionsMenu(false);
        prefs = SharedPreferenceManager.getInstance(getActivity());
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d("Route Plan", "line fragment: onCreateOptionsMenu");
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadMap((ViewGroup) view);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The whole map is rebuilt rather than resized, so the HTML image width, which can be
        // fixed to the screen width in pixels, follows the new orientation.
        loadMap((ViewGroup) this.getView());
    }

    private void loadMap(ViewGroup v) {
        final String lineName = getArguments().getString(NAME);
        mapView = new WebViewHiddenDefaultZoomButton(getActivity());
        ViewGroup map = (ViewGroup) v.findViewById(R.id.map_container);
        // Removing the previous WebView first keeps exactly one map in the container each time
        // loadMap runs again.
        map.removeAllViews();
        map.addView(mapView);
        // The progress dialog and LineWebViewClient are set only for the selected line. Unselected
        // lines load without either.
        if(getArguments().getBoolean(IS_SELECTED, false)) {
            final CustomProgress ringProgressDialog = new CustomProgress(getActivity());
            ringProgressDialog.setMessage(getString(R.string.loading_line_map));
            ringProgressDialog.setCancelable(false);
            ringProgressDialog.show();

            mapView.setWebViewClient(new LineWebViewClient(this, ringProgressDialog));
        }

        String url;
        try {
            String fileName = "plan-" + lineName + ".svg";
            // For example, for line name 4 the map is lines/plan-4.svg if that file is listed
            // under assets/lines, otherwise plan-4.png at the asset root. A failed asset listing
            // also falls back to the PNG.
            if (Arrays.asList(getResources().getAssets().list("lines")).contains(fileName)) {
                url = "lines/" + fileName;
            } else {
                url = "plan-" + lineName + ".png";
            }
            // Versions before Honeycomb always get the PNG, even when the SVG exists.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                url = "plan-" + lineName + ".png";
            }
        } catch (IOException e) {
            url = "plan-" + lineName + ".png";
        }

        Log.d("Route Plan", "Line map url: " + url);
        final String imageUrl = url;
        final String imageSizeQuickFix;
        // Up to Jelly Bean MR2, the image width is the screen width in pixels, so a 720-pixel
        // screen gives width:720.0px. Later versions use width:100% with a device-sized viewport.
        // Both pages allow zooming from 1x to 6x.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            imageSizeQuickFix =
                "<html id=\"id_html\" xmlns=\"http://www.w3.org/1999/xhtml\">"
                    + "<head><meta name=\"viewport\" content=\"target-densitydpi=device-dpi,"
                    + "initial-scale=1.0,minimum-scale=1.0,maximum-scale=6.0,user-scalable=yes\" />"
                    + "<style type=\"text/css\">html,body{margin:0;padding:0;height:100%;}img{" +
                    "width:" + (float) getResources().getDisplayMetrics().widthPixels + "px;}</style></head><body>"
                    + "<img id=\"id_image\" src=\"" + imageUrl + "\"></body></html>";

        } else {
            imageSizeQuickFix =
                "<html id=\"id_html\" xmlns=\"http://www.w3.org/1999/xhtml\">"
                    + "<head><meta name=\"viewport\" content=\"height=device-height," +
                    "width=device-width,target-densitydpi=device-dpi," +
                    "initial-scale=1.0,minimum-scale=1.0,maximum-scale=6.0,user-scalable=yes\" />"
                    + "<style type=\"text/css\">html,body{margin:0;padding:0;height:100%;}" +
                    "img{width:100%;}" +
                    "</style></head><body>"
                    + "<img id=\"id_image\" src=\"" + imageUrl + "\"></body></html>";
        }
        // The asset base URL makes the relative image path in the HTML resolve inside the app's
        // assets folder.
        mapView.loadDataWithBaseURL("file:///android_asset/", imageSizeQuickFix, "text/html", "utf-8",
            null);
        View zoomControls = v.findViewById(R.id.zoom_controls);
        zoomInButton = zoomControls.findViewById(R.id.zoom_in);
        mapView.setZoomIn(zoomInButton);
        zoomOutButton = zoomControls.findViewById(R.id.zoom_out);
        mapView.setZoomOut(zoomOutButton);

        mapView.updateZoomControls();
        // A missing TYPE argument defaults to METRO, which never shows the intramural notice.
        MetroType type = MetroType.get(getArguments().getInt(TYPE, MetroType.METRO.getCode()));
        View internal = v.findViewById(R.id.intra_muros);
        if (prefs.isIntramuralStationsOnly()
         && (type.equals(MetroType.RER) || type.equals(MetroType.TRAM))) {
            internal.setVisibility(View.VISIBLE);
        } else {
            internal.setVisibility(View.GONE);
        }
    }

}
