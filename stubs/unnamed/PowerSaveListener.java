/*
 * Stand-in for Google Analytics' power-save listener, which the client files' GaDispatchListener
 * implements, a service not rebuilt here: only what those files call.
 */
package unnamed;

public interface PowerSaveListener {
	void onPowerSaveChanged(boolean powerSaveModeEnabled);
}
