/*
 * Carries the byte counts of one progress event from DownloadProgressNotifier. Its d method casts
 * the object it receives and calls onProgress on it with those counts, and gr does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.c$b;
import com.google.android.gms.drive.DriveFile$DownloadProgressListener;

class ProgressNotification implements c$b {

    final DownloadProgressNotifier notifier;

    final long bytesDownloaded;
    final long bytesTotal;

    ProgressNotification(DownloadProgressNotifier source, long downloaded, long total) {
        notifier = source;
        bytesDownloaded = downloaded;
        bytesTotal = total;
    }

    @Override
    public void d(Object listener) {
        // Any object that is not a DownloadProgressListener makes this cast throw
        // ClassCastException.
        notifyListener((DriveFile$DownloadProgressListener) listener);
    }

    @Override
    public void gr() {
    }

    public void notifyListener(DriveFile$DownloadProgressListener listener) {
        listener.onProgress(bytesDownloaded, bytesTotal);
    }
}
