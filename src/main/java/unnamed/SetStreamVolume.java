/*
 * A media operation that sets the stream volume, with custom JSON, under the monitor from
 * RemoteMediaPlayer.c. The operation's StatusListener goes along so the reply completes it. Three
 * kinds of exception from the send end the operation at once with a Status of code 2100, where the
 * other operations catch only IOException.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

import org.json.JSONObject;

public class SetStreamVolume extends MediaOperation {
   final RemoteMediaPlayer player;
   final GoogleApiClient client;
   final double volume;
   final JSONObject customData;

   public SetStreamVolume(RemoteMediaPlayer player, GoogleApiClient client, double volume, JSONObject customData) {
      this.player = player;
      this.client = client;
      this.volume = volume;
      this.customData = customData;
   }

   @Override
   protected void a(com.google.android.gms.internal.ij clientImpl) {
      synchronized(RemoteMediaPlayer.c(this.player)) {
         label79: {
            RemoteMediaPlayer.d(this.player).a(this.client);

            try {
               // IllegalStateException and IllegalArgumentException are runtime exceptions.
               // Catching them here makes a rejected call complete the operation with a failure
               // result instead of propagating out of a.
               RemoteMediaPlayer.e(this.player).a(this.listener, this.volume, this.customData);
            } catch (IllegalStateException e) {
               this.b(this.createResult(new Status(2100)));
               break label79;
            } catch (IllegalArgumentException e) {
               this.b(this.createResult(new Status(2100)));
               break label79;
            } catch (IOException e) {
               this.b(this.createResult(new Status(2100)));
               break label79;
            } finally {
               // The null call still runs on every one of the three catch paths as well as on
               // success.
               RemoteMediaPlayer.d(this.player).a(null);
            }

            return;
         }

      }
   }
}
