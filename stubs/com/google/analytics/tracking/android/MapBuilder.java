/*
 * Stand-in for Google Analytics v3's MapBuilder (a service not rebuilt here): builds a hit's
 * parameters as the real one names them.
 */
package com.google.analytics.tracking.android;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

	private final Map<String, String> map = new HashMap<String, String>();

	public static MapBuilder createAppView() {
		return new MapBuilder().set("&t", "appview");
	}

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		return new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label)
				.set("&ev", value == null ? null : value.toString());
	}

	public MapBuilder set(String key, String value) {
		if (value != null) {
			map.put(key, value);
		}
		return this;
	}

	/**
	 * Only three campaign parameters are read here, whereas the library's MapBuilder also takes
	 * content, term, id and click ids from the URL.
	 */
	public MapBuilder setCampaignParamsFromUrl(String url) {
		Uri uri = Uri.parse(url);
		set("&cs", uri.getQueryParameter("utm_source"));
		set("&cm", uri.getQueryParameter("utm_medium"));
		return set("&cn", uri.getQueryParameter("utm_campaign"));
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(map);
	}
}
