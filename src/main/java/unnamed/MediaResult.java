/*
 * An immutable media-channel result that carries the status and custom JSON of one reply.
 * StatusListener builds it from each reply's status code and data.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class MediaResult implements RemoteMediaPlayer.MediaChannelResult {
   private final Status status;
   private final JSONObject customData;

   MediaResult(Status status, JSONObject customData) {
      this.status = status;
      this.customData = customData;
   }

   @Override
   public JSONObject getCustomData() {
      // Returned as given, and null when the reply carried no custom data.
      return this.customData;
   }

   @Override
   public Status getStatus() {
      return this.status;
   }
}
