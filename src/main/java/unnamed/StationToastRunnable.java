/*
 * A ToastRunnable with nothing added: it shows its text as a long toast.
 */
package unnamed;

import android.app.Activity;

public class StationToastRunnable extends ToastRunnable {

    public StationToastRunnable(Activity activity, String text) {
        super(activity, text);
    }
}
