/*
 * Runnable that checks a pending transaction with dx.a(owner).a(sB, -1, intent) and hands an eb
 * carrying that boolean result to dx.c(owner).a.
 */
package unnamed;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.internal.dx;
import com.google.android.gms.internal.ea;
import com.google.android.gms.internal.eb;
import com.google.android.gms.internal.gs;

public class PendingTransactionTask implements Runnable {
    final dx owner;
    final ea pendingInfo;
    final Intent intent;

    public PendingTransactionTask(dx owner, ea pendingInfo, Intent intent) {
        this.owner = owner;
        this.pendingInfo = pendingInfo;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            if (dx.a(this.owner).a(this.pendingInfo.sB, -1, this.intent)) {
                // Both branches build the same eb from dx.b(owner), sC, -1, the intent and
                // pendingInfo, and differ only in the third argument, which mirrors the check.
                dx.c(this.owner).a(new eb(dx.b(this.owner), this.pendingInfo.sC, true, -1, this.intent, this.pendingInfo));
            } else {
                dx.c(this.owner).a(new eb(dx.b(this.owner), this.pendingInfo.sC, false, -1, this.intent, this.pendingInfo));
            }
        } catch (RemoteException e) {
            // On a RemoteException no eb is dispatched; gs.W gets a message and nothing more.
            gs.W("Fail to verify and dispatch pending transaction");
        }
    }
}
