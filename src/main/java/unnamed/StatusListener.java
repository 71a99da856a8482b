/*
 * Forwards replies to the MediaOperation that created it. A status reply becomes a MediaResult
 * with the code and custom data. The other callback completes the operation with a failure result
 * of code 2103. Neither method uses the request id.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

class StatusListener implements com.google.android.gms.internal.is {
   final MediaOperation owner;

   StatusListener(MediaOperation owner) {
      this.owner = owner;
   }

   @Override
   public void a(long requestId, int statusCode, JSONObject customData) {
      this.owner.b(new MediaResult(new Status(statusCode), customData));
   }

   @Override
   public void n(long requestId) {
      this.owner.b(this.owner.createResult(new Status(2103)));
   }
}
