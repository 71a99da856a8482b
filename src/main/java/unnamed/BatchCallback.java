/*
 * Handles each finished result of a Batch while holding the monitor taken from Batch.a. A canceled
 * status and any other unsuccessful status each cause a different Batch call with true. Batch.b
 * then runs for every result. When Batch.c reads zero, either Batch.e runs or a BatchResult is
 * built and handed to the batch. Nothing at all happens once the batch itself is canceled.
 */
package unnamed;

import com.google.android.gms.common.api.Batch;
import com.google.android.gms.common.api.BatchResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class BatchCallback implements PendingResult.a {
   final Batch batch;

   public BatchCallback(Batch batch) {
      this.batch = batch;
   }

   @Override
   public void n(Status status) {
      synchronized(Batch.a(this.batch)) {
         if(!this.batch.isCanceled()) {
            // The cancel check comes before the success check, so a canceled status reaches only
            // the first flag call, even though it is also not a success.
            if(status.isCanceled()) {
               Batch.a(this.batch, true);
            } else if(!status.isSuccess()) {
               Batch.b(this.batch, true);
            }

            Batch.b(this.batch);
            // Only the call that makes Batch.c read zero builds the combined result. Earlier
            // results just pass through the flag and Batch.b calls.
            if(Batch.c(this.batch) == 0) {
               if(Batch.d(this.batch)) {
                  Batch.e(this.batch);
               } else {
                  Status batchStatus;
                  if(Batch.f(this.batch)) {
                     batchStatus = new Status(13);
                  } else {
                     batchStatus = Status.Jv;
                  }

                  this.batch.b(new BatchResult(batchStatus, Batch.g(this.batch)));
               }
            }
         }

      }
   }
}
