/*
 * Repeating step for DelayedTask: each run calls ci() on the target and schedules again, holding
 * the target only weakly so the loop does not keep it reachable.
 */
package unnamed;

import com.google.android.gms.internal.do_;

import java.lang.ref.WeakReference;

class WeakDelayedTask implements Runnable {
    final DelayedTask owner;
    private final WeakReference<do_> targetRef;

    WeakDelayedTask(DelayedTask owner, do_ target) {
        this.owner = owner;
        this.targetRef = new WeakReference<>(target);
    }

    @Override
    public void run() {
        do_ target = this.targetRef.get();
        // The loop ends once stopped is set or the target has been collected.
        if (!this.owner.stopped && target != null) {
            target.ci();
            this.owner.schedule();
        }
    }
}
