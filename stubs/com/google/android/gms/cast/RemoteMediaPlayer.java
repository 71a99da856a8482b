/*
 * Stand-in for Google Play services' Cast API type RemoteMediaPlayer, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.internal.is;
import java.io.IOException;
import org.json.JSONObject;

public class RemoteMediaPlayer {
	public static Object c(RemoteMediaPlayer player) {
		return null;
	}

	public static Sender d(RemoteMediaPlayer player) {
		return null;
	}

	public static Channel e(RemoteMediaPlayer player) {
		return null;
	}

	public interface MediaChannelResult extends Result {
		JSONObject getCustomData();
	}

	// What d(player) gives: the sender of the player's messages.
	public interface Sender {
		void a(GoogleApiClient client);
	}

	// What e(player) gives: the player's media channel.
	public interface Channel {
		void a(is listener, MediaInfo mediaInfo, boolean autoplay, long position, long[] trackIds,
				JSONObject customData) throws IOException;

		void a(is listener, JSONObject customData) throws IOException;

		void b(is listener, JSONObject customData) throws IOException;

		void c(is listener, JSONObject customData) throws IOException;

		void a(is listener, long position, int resumeState, JSONObject customData) throws IOException;

		void a(is listener, double volume, JSONObject customData) throws IOException;

		void a(is listener, TextTrackStyle textTrackStyle) throws IOException;

		void a(is listener, long[] trackIds) throws IOException;

		void b(long requestId, int statusCode);
	}
}
