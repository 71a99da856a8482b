/*
 * A media-channel result that holds only a Status and the operation that created it.
 * MediaOperation.createResult builds it for locally produced failures.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

class FailedResult implements RemoteMediaPlayer.MediaChannelResult {
   final MediaOperation owner;
   final Status status;

   FailedResult(MediaOperation owner, Status status) {
      this.owner = owner;
      this.status = status;
   }

   @Override
   public JSONObject getCustomData() {
      // Always null, because these failure results never carry a custom payload, unlike
      // MediaResult.
      return null;
   }

   @Override
   public Status getStatus() {
      return this.status;
   }
}
