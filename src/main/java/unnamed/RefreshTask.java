/*
 * Runnable that, each time it runs, calls b(false) on the af instance supplied at construction.
 */
package unnamed;

public class RefreshTask implements Runnable {
	
	final com.google.android.gms.internal.af owner;

	public RefreshTask(com.google.android.gms.internal.af owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.b(false);
	}
	
}
