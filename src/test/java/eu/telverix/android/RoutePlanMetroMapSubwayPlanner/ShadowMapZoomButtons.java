package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.widget.ZoomButtonsController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowZoomButtonsController;

/**
 * Host configuration: osmdroid's MapView drives a ZoomButtonsController, whose buttons Robolectric
 * does not build; their state changes are ignored here.
 */
@Implements(ZoomButtonsController.class)
public class ShadowMapZoomButtons extends ShadowZoomButtonsController {

    @Implementation
    protected void setZoomInEnabled(boolean enabled) {
    }

    @Implementation
    protected void setZoomOutEnabled(boolean enabled) {
    }

    @Implementation
    protected void setVisible(boolean visible) {
    }
}
