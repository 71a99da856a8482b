/*
 * Handler callback that runs dispatchLocalHits only for messages with what 1 whose obj equals the
 * GAServiceManager.c() token, with GAUsage.a() flagged true just around that call.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GAUsage;

public class GaMessageHandler implements Handler.Callback {
    final GAServiceManager manager;

    public GaMessageHandler(GAServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (1 == msg.what && GAServiceManager.c().equals(msg.obj)) {
            GAUsage.a().a(true);
            this.manager.dispatchLocalHits();
            GAUsage.a().a(false);
            // The same message is posted again only when b(manager) is positive and c(manager) is
            // false; b is in seconds, so 30 gives a delay of 30000 ms.
            if (GAServiceManager.b(this.manager) > 0 && !GAServiceManager.c(this.manager)) {
                GAServiceManager.d(this.manager).sendMessageDelayed(GAServiceManager.d(this.manager).obtainMessage(1, GAServiceManager.c()), GAServiceManager.b(this.manager) * 1000);
            }
        }
        return true;
    }
}
