/*
 * Dialog click handler that gets an Intent from host.a() and starts it with the object returned by
 * dc.a(host), whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.internal.dc;

public class CalendarEventListener implements DialogInterface.OnClickListener {
    final dc host;

    public CalendarEventListener(dc host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = this.host.a();
        dc.a(this.host).startActivity(intent);
    }
}
