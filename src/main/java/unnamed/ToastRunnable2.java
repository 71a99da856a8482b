package unnamed;

import android.app.Activity;

public class ToastRunnable2 extends ToastRunnable {

    public ToastRunnable2(Activity activity, String text) {
        super(activity, text);
    }
}
