/*
 * Dialog click handler that, for any button, sends the name onStorePictureCanceled with an empty
 * JSONObject through de_2.b(host).b.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.internal.de_2;

import org.json.JSONObject;

public class PictureCancelListener implements DialogInterface.OnClickListener {
    final de_2 host;

    public PictureCancelListener(de_2 host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        de_2.b(this.host).b("onStorePictureCanceled", new JSONObject());
    }
}
