/*
 * Runnable that acts only while holding the lock from cp.a(owner) and only if cp.b(owner) is -2.
 * It then stores cp.c(owner) through cp.a. If cp.d(owner) is then null it calls j(4) and stops;
 * otherwise it passes the owner to result.a and stores the result.
 */
package unnamed;

public class MediationResultTask implements Runnable {

	final com.google.android.gms.internal.cp owner;
	final com.google.android.gms.internal.co result;

	public MediationResultTask(com.google.android.gms.internal.cp owner, com.google.android.gms.internal.co result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		synchronized (com.google.android.gms.internal.cp.a(this.owner)) {
			// Any value other than -2 returns at once without changing the owner.
			if (com.google.android.gms.internal.cp.b(this.owner) != -2) {
				return;
			}
			com.google.android.gms.internal.cp.a(this.owner, com.google.android.gms.internal.cp.c(this.owner));

			if (com.google.android.gms.internal.cp.d(this.owner) == null) {
				this.owner.j(4);
				return;
			}
			this.result.a(this.owner);
			com.google.android.gms.internal.cp.a(this.owner, this.result);
		}
	}
}
