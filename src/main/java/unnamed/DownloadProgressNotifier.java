/*
 * Adapts progress events to a listener holder: each onProgress call wraps the two byte counts in a
 * ProgressNotification and passes it to the holder's a method rather than calling a listener
 * directly.
 */
package unnamed;

import com.google.android.gms.drive.DriveFile$DownloadProgressListener;

public class DownloadProgressNotifier implements DriveFile$DownloadProgressListener {

    private final com.google.android.gms.common.api.c<DriveFile$DownloadProgressListener> listenerHolder;

    public DownloadProgressNotifier(com.google.android.gms.common.api.c<DriveFile$DownloadProgressListener> holder) {
        listenerHolder = holder;
    }

    @Override
    public void onProgress(long bytesDownloaded, long bytesTotal) {
        listenerHolder.a(new ProgressNotification(this, bytesDownloaded, bytesTotal));
    }
}
