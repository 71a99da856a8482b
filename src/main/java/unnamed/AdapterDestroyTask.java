/*
 * Runnable that calls destroy on the qz field of the held cq adapter; a RemoteException is passed
 * to gs.d and swallowed, so run never throws it.
 */
package unnamed;

import android.os.RemoteException;

public class AdapterDestroyTask implements Runnable {

	final com.google.android.gms.internal.ck owner;
	final com.google.android.gms.internal.cq adapter;

	public AdapterDestroyTask(com.google.android.gms.internal.ck owner, com.google.android.gms.internal.cq adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		try {
			this.adapter.qz.destroy();
		} catch (RemoteException e) {
			com.google.android.gms.internal.gs.d("Could not destroy mediation adapter.", e);
		}
	}
}
