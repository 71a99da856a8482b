/*
 * Stand-in for Google Analytics v3's GAServiceManager (a service not rebuilt here): it holds the
 * hits not yet dispatched, and dispatching drops them, as there is no server to send them to.
 */
package com.google.analytics.tracking.android;

import android.os.Handler;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GAServiceManager {

	private static GAServiceManager instance;

	private final List<Map<String, String>> pending = new ArrayList<Map<String, String>>();

	public static synchronized GAServiceManager getInstance() {
		if (instance == null) {
			instance = new GAServiceManager();
		}
		return instance;
	}

	synchronized void queue(Map<String, String> hit) {
		pending.add(hit);
	}

	public synchronized void dispatchLocalHits() {
		pending.clear();
	}

	// Members that the client files in unnamed/ (GaDispatchListener, GaMessageHandler) call: plain defaults.
	public static boolean a(GAServiceManager manager) {
		return false;
	}

	public static int b(GAServiceManager manager) {
		return 0;
	}

	public static Object c() {
		return null;
	}

	public static boolean c(GAServiceManager manager) {
		return false;
	}

	public static Handler d(GAServiceManager manager) {
		return null;
	}

	public void a(boolean powerSaveMode, boolean connected) {
	}
}
