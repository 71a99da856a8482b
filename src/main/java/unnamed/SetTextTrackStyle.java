/*
 * A media operation that sends a TextTrackStyle with its StatusListener. It runs in a block
 * synchronized on RemoteMediaPlayer.c's object. An IOException while sending completes the
 * operation at once with a Status of code 2100, so the caller receives a result even though no
 * request went out.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

public class SetTextTrackStyle extends MediaOperation {
   final RemoteMediaPlayer player;
   final GoogleApiClient client;
   final TextTrackStyle textTrackStyle;

   public SetTextTrackStyle(RemoteMediaPlayer player, GoogleApiClient client, TextTrackStyle textTrackStyle) {
      this.player = player;
      this.client = client;
      this.textTrackStyle = textTrackStyle;
   }

   @Override
   protected void a(com.google.android.gms.internal.ij clientImpl) {
      synchronized(RemoteMediaPlayer.c(this.player)) {
         label71: {
            // The client is passed in before the send and replaced by null in finally. Skipping
            // the finally step would leave the client passed in after this operation ends.
            RemoteMediaPlayer.d(this.player).a(this.client);

            try {
               RemoteMediaPlayer.e(this.player).a(this.listener, this.textTrackStyle);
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
