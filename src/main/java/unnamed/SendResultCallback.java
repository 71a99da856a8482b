/*
 * A result callback for one sent Cast message that keeps that message's request id. On completion
 * the Result is treated as a Status. Successes are ignored, and a failure passes the id and the
 * status code to a call on RemoteMediaPlayer.e's object for the sending player.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class SendResultCallback implements ResultCallback {
   final CastMessageSender owner;
   private final long requestId;

   SendResultCallback(CastMessageSender owner, long requestId) {
      this.owner = owner;
      this.requestId = requestId;
   }

   public void handleStatus(Status status) {
      if(!status.isSuccess()) {
         RemoteMediaPlayer.e(this.owner.player).b(this.requestId, status.getStatusCode());
      }

   }

   @Override
   public void onResult(Result result) {
      // The cast assumes the delivered Result is a Status. Any other Result type throws
      // ClassCastException here.
      this.handleStatus((Status)result);
   }
}
