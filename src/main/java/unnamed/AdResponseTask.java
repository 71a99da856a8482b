/*
 * Runnable that holds the lock from fb.a(ad) while passing the stored fz.a listener to fb.b(ad).a,
 * so that call runs serialized with others using that lock.
 */
package unnamed;

import com.google.android.gms.internal.fb;
import com.google.android.gms.internal.fz;

public class AdResponseTask implements Runnable {
    final fb ad;
    final fz.a listener;

    public AdResponseTask(fb ad, fz.a listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (fb.a(this.ad)) {
            fb.b(this.ad).a(this.listener);
        }
    }
}
