/*
 * Dialog click handler that, for any button, sends the name onCalendarEventCanceled with an empty
 * JSONObject through dc.b(host).b.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.internal.dc;

import org.json.JSONObject;

public class CalendarCancelListener implements DialogInterface.OnClickListener {
    final dc host;

    public CalendarCancelListener(dc host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dc.b(this.host).b("onCalendarEventCanceled", new JSONObject());
    }
}
