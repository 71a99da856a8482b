/*
 * Forwards power-save changes by calling manager.a with the new flag and the value of
 * GAServiceManager.a(manager).
 */
package unnamed;

import com.google.analytics.tracking.android.GAServiceManager;

public class GaDispatchListener implements PowerSaveListener {
    final GAServiceManager manager;

    public GaDispatchListener(GAServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPowerSaveChanged(boolean powerSaveModeEnabled) {
        manager.a(powerSaveModeEnabled, GAServiceManager.a(manager));
    }
}
