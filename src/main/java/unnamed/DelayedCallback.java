/*
 * Runnable that first calls ab.a(owner, false), then calls b on the listener with the value of
 * ab.a(owner) if the weak reference still holds it.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class DelayedCallback implements Runnable {

	final com.google.android.gms.internal.ab owner;
	final com.google.android.gms.internal.u listener;
	private final WeakReference<com.google.android.gms.internal.u> listenerRef;

	public DelayedCallback(com.google.android.gms.internal.ab owner, com.google.android.gms.internal.u listener) {
		this.owner = owner;
		this.listener = listener;
		listenerRef = new WeakReference<com.google.android.gms.internal.u>(this.listener);
	}

	@Override
	public void run() {
		com.google.android.gms.internal.ab.a(this.owner, false);

		com.google.android.gms.internal.u delayedListener = listenerRef.get();
		// If the reference has been cleared, the callback is skipped without error.
		if (delayedListener != null) {
			delayedListener.b(com.google.android.gms.internal.ab.a(owner));
		}
	}
}
