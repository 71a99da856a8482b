/*
 * Runnable that, when run, takes the object returned by fn.a(service) and calls its a method with
 * the stored fz listener.
 */
package unnamed;

import com.google.android.gms.internal.fn;
import com.google.android.gms.internal.fz;

public class AdRequestDispatchTask implements Runnable {
    final fn service;
    final fz listener;

    public AdRequestDispatchTask(fn service, fz listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void run() {
        fn.a(this.service).a(this.listener);
    }
}
