/*
 * Runnable that, when run, calls onAdLeftApplication on the object returned by da.a for the stored
 * listener, and passes any RemoteException with a message to gs.d.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.da;
import com.google.android.gms.internal.gs;

public class AdLeftApplicationDispatcher implements Runnable {
    final da listener;

    public AdLeftApplicationDispatcher(da listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            da.a(this.listener).onAdLeftApplication();
        } catch (RemoteException e) {
            gs.d("Could not call onAdLeftApplication.", e);
        }
    }
}
