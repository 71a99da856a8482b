/*
 * Runnable that calls onStop on the stored fb instance when it runs.
 */
package unnamed;

import com.google.android.gms.internal.fb;

public class AdStopTask implements Runnable {
    final fb ad;

    public AdStopTask(fb ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        this.ad.onStop();
    }
}
