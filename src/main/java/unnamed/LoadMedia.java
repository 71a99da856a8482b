/*
 * A media operation that asks the player to load a MediaInfo with an autoplay flag, a start
 * position, the active track ids and custom JSON. The work runs inside a block synchronized on the
 * object from RemoteMediaPlayer.c. The operation's StatusListener goes along with the request, so
 * the later reply completes this operation. If sending throws IOException, the operation completes
 * at once with a Status of code 2100.
 */
package unnamed;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

import org.json.JSONObject;

public class LoadMedia extends MediaOperation {
   final RemoteMediaPlayer player;
   final GoogleApiClient client;
   final MediaInfo mediaInfo;
   final boolean autoplay;
   final long position;
   final long[] trackIds;
   final JSONObject customData;

   public LoadMedia(RemoteMediaPlayer player, GoogleApiClient client, MediaInfo mediaInfo, boolean autoplay, long position, long[] trackIds, JSONObject customData) {
      this.player = player;
      this.client = client;
      this.mediaInfo = mediaInfo;
      this.autoplay = autoplay;
      this.position = position;
      this.trackIds = trackIds;
      this.customData = customData;
   }

   @Override
   protected void a(com.google.android.gms.internal.ij clientImpl) {
      synchronized(RemoteMediaPlayer.c(this.player)) {
         label71: {
            // The client is passed here, and the finally block makes the same call with null. So
            // the pairing holds on both the success path and the IOException path.
            RemoteMediaPlayer.d(this.player).a(this.client);

            try {
               RemoteMediaPlayer.e(this.player).a(this.listener, this.mediaInfo, this.autoplay, this.position, this.trackIds, this.customData);
            } catch (IOException e) {
               this.b(this.createResult(new Status(2100)));
               // The break skips the return only to leave the labeled block. Both routes end the
               // method, and on this route the failure result has already been delivered.
               break label71;
            } finally {
               RemoteMediaPlayer.d(this.player).a(null);
            }

            return;
         }

      }
   }
}
