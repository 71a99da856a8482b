/*
 * Runnable that reports a load failure: on run it converts the stored AdRequest.ErrorCode with
 * db.a and passes the result to onAdFailedToLoad on the object returned by da.a(listener).
 */
package unnamed;

import android.os.RemoteException;

import com.google.ads.AdRequest;
import com.google.android.gms.internal.da;
import com.google.android.gms.internal.db;
import com.google.android.gms.internal.gs;

public class AdFailedToLoadDispatcher implements Runnable {
    final da listener;
    final AdRequest.ErrorCode errorCode;

    public AdFailedToLoadDispatcher(da listener, AdRequest.ErrorCode errorCode) {
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        try {
            da.a(this.listener).onAdFailedToLoad(db.a(this.errorCode));
        } catch (RemoteException e) {
            // The RemoteException is caught here and given to gs.d, so run never propagates it.
            gs.d("Could not call onAdFailedToLoad.", e);
        }
    }
}
