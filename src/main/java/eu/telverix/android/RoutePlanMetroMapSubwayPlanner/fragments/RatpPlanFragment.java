package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.WebViewHiddenDefaultZoomButton;

/**
 * The RATP plan of the whole network, shown in place of the map, with its own zoom buttons.
 * Layout: ratpmap
 */
public class RatpPlanFragment extends AbstractFragmentsBase {

	private static final String PLAN_URL = "plan-ratp.svg";

	private WebViewHiddenDefaultZoomButton mapView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ratpmap, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mapView = (WebViewHiddenDefaultZoomButton) view.findViewById(R.id.webview);
		mapView.setZoomIn(view.findViewById(R.id.zoom_in));
		mapView.setZoomOut(view.findViewById(R.id.zoom_out));
		refreshHtml();
	}

	/** Shows the whole plan again, at its first scale; the plan is loaded with the view when it has none yet. */
	public void refreshHtml() {
		if (mapView == null) {
			return;
		}
		String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,"
				+ "initial-scale=1.0,minimum-scale=1.0,maximum-scale=6.0,user-scalable=yes\" />"
				+ "<style type=\"text/css\">html,body{margin:0;padding:0;}img{width:100%;}</style></head>"
				+ "<body><img src=\"" + PLAN_URL + "\"></body></html>";
		mapView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
		mapView.updateZoomControls();
	}
}
