/*
 * A media operation that sends a play request with optional custom JSON. It holds the monitor from
 * RemoteMediaPlayer.c for the whole exchange, and the operation's listener goes along so the reply
 * completes it. A send that throws IOException finishes the operation immediately with a Status of
 * code 2100.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

import org.json.JSONObject;

public class PlayMedia extends MediaOperation {
   final RemoteMediaPlayer player;
   final GoogleApiClient client;
   final JSONObject customData;

   public PlayMedia(RemoteMediaPlayer player, GoogleApiClient client, JSONObject customData) {
      this.player = player;
      this.client = client;
      this.customData = customData;
   }

   @Override
   protected void a(com.google.android.gms.internal.ij clientImpl) {
      synchronized(RemoteMediaPlayer.c(this.player)) {
         label71: {
            // This call is paired with the null call in finally, so the client is passed only
            // around this one send on every path.
            RemoteMediaPlayer.d(this.player).a(this.client);

            try {
               RemoteMediaPlayer.e(this.player).c(this.listener, this.customData);
            } catch (IOException e) {
               this.b(this.createResult(new Status(2100)));
               break label71;
            } finally {
               RemoteMediaPlayer.d(this.player).a(null);
            }

            return;
         }

      }
   }
}
