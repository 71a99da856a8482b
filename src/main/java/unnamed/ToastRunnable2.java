package unnamed;

import android.app.Activity;
import android.widget.Toast;

public class ToastRunnable2 implements Runnable {

    final Activity activity;
    final String text;

    public ToastRunnable2(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void run() {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
