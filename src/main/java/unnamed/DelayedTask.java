/*
 * Runs a do_ target repeatedly: schedule posts a WeakDelayedTask to gr.wC after 250, each run
 * posts again, and cancel sets stopped and removes the pending post.
 */
package unnamed;

import com.google.android.gms.internal.do_;
import com.google.android.gms.internal.gr;

public final class DelayedTask {
    private final Runnable task;
    volatile boolean stopped;

    public DelayedTask(do_ doTask) {
        this.stopped = false;
        this.task = new WeakDelayedTask(this, doTask);
    }

    public void cancel() {
        this.stopped = true;
        gr.wC.removeCallbacks(this.task);
    }

    public void schedule() {
        gr.wC.postDelayed(this.task, 250);
    }
}
