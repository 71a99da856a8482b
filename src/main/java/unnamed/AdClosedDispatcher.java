/*
 * Runnable that, when run, calls onAdClosed on the object returned by da.a for the stored
 * listener, and passes any RemoteException with a message to gs.d.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.da;
import com.google.android.gms.internal.gs;

public class AdClosedDispatcher implements Runnable {
    final da listener;

    public AdClosedDispatcher(da listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            da.a(this.listener).onAdClosed();
        } catch (RemoteException e) {
            gs.d("Could not call onAdClosed.", e);
        }
    }
}
