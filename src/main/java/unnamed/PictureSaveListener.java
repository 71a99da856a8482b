/*
 * Dialog click handler that enqueues a download request built by host.a(url, fileName) with the
 * system DownloadManager, taken from the context that de_2.a(host) returns.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.internal.de_2;
import com.google.android.gms.internal.gs;

public class PictureSaveListener implements DialogInterface.OnClickListener {
    final de_2 host;
    final String url;
    final String fileName;

    public PictureSaveListener(de_2 host, String url, String fileName) {
        this.host = host;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadManager downloadManager = (DownloadManager) de_2.a(this.host).getSystemService(Context.DOWNLOAD_SERVICE);
        // An IllegalStateException from building or enqueuing the request is caught and passed to
        // gs.U, so the click never throws.
        try {
            downloadManager.enqueue(this.host.a(this.url, this.fileName));
        } catch (IllegalStateException e) {
            gs.U("Could not store picture.");
        }
    }
}
