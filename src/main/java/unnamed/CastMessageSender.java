/*
 * Sends text messages on a namespace through the Cast API and hands out request ids. A
 * GoogleApiClient must first be given through setClient. Without one, every send fails with
 * IOException before anything reaches the Cast API. Each send attaches a SendResultCallback that
 * carries the caller's id, so a failed delivery is reported back under that id.
 */
package unnamed;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;

public class CastMessageSender implements com.google.android.gms.internal.ir {
   final RemoteMediaPlayer player;
   private GoogleApiClient client;
   private long requestId;

   public CastMessageSender(RemoteMediaPlayer player) {
      this.player = player;
      this.requestId = 0L;
   }

   public void setClient(GoogleApiClient client) {
      this.client = client;
   }

   @Override
   public void a(String namespace, String message, long id, String targetId) throws IOException {
      if(this.client == null) {
         throw new IOException("No GoogleApiClient available");
      } else {
         Cast.CastApi.sendMessage(this.client, namespace, message).setResultCallback(new SendResultCallback(this, id));
      }
   }

   // Returns the next request id.
   @Override
   public long fx() {
      // Pre-increment makes the first id 1, not 0: after three calls the counter and the returned
      // id are both 3.
      this.requestId = 1L + this.requestId;
      return this.requestId;
   }
}
