/*
 * Base class for the media commands. Each instance creates its own StatusListener that points back
 * at itself. Errors are wrapped by createResult into a FailedResult, and the overridden c maps a
 * bare Status to that same kind of result.
 */
package unnamed;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class MediaOperation extends Cast.a {
   com.google.android.gms.internal.is listener;

   MediaOperation() {
      // Created in the constructor so that every subclass has its listener ready before its
      // request method passes it along.
      this.listener = new StatusListener(this);
   }

   public RemoteMediaPlayer.MediaChannelResult createResult(Status status) {
      return new FailedResult(this, status);
   }

   @Override
   public Result c(Status status) {
      return this.createResult(status);
   }
}
