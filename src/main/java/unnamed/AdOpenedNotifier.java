/*
 * Calls onAdOpened on the object returned by da.a(listener) each time it runs, and hands a
 * RemoteException from that call to gs.d instead of throwing.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.da;
import com.google.android.gms.internal.gs;

public class AdOpenedNotifier implements Runnable {
    final da listener;

    public AdOpenedNotifier(da listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            da.a(this.listener).onAdOpened();
        } catch (RemoteException e) {
            gs.d("Could not call onAdOpened.", e);
        }
    }
}
