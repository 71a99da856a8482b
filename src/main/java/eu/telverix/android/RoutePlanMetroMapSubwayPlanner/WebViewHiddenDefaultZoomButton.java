package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * A WebView that zooms by pinching and by the layout's own zoom buttons, without the default zoom
 * buttons of the WebView.
 */
public class WebViewHiddenDefaultZoomButton extends WebView {

	private View zoomIn;
	private View zoomOut;

	public WebViewHiddenDefaultZoomButton(Context context) {
		this(context, null);
	}

	@SuppressLint("NewApi")
	public WebViewHiddenDefaultZoomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setBuiltInZoomControls(true);
		getSettings().setDisplayZoomControls(false);
	}

	public void setZoomIn(View zoomIn) {
		this.zoomIn = zoomIn;
		zoomIn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				zoomIn();
			}
		});
	}

	public void setZoomOut(View zoomOut) {
		this.zoomOut = zoomOut;
		zoomOut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				zoomOut();
			}
		});
	}

	/** Enables each zoom button while the page can still be zoomed its way. */
	public void updateZoomControls() {
		if (zoomIn != null && zoomOut != null) {
			zoomIn.setEnabled(canZoomIn());
			zoomOut.setEnabled(canZoomOut());
		}
	}

	/** The page is drawn again when its scale changes, by the buttons or by pinching. */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		updateZoomControls();
	}
}
