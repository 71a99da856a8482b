/*
 * Runnable that calls onAdClicked on the object da.a returns for the owner; a RemoteException from
 * that call goes to gs.d and is not rethrown.
 */
package unnamed;

import android.os.RemoteException;

public class AdClickedNotifier implements Runnable {

	final com.google.android.gms.internal.da owner;
	public AdClickedNotifier(com.google.android.gms.internal.da owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			com.google.android.gms.internal.da.a(this.owner).onAdClicked();
		} catch (RemoteException e) {
			com.google.android.gms.internal.gs.d("Could not call onAdClicked.", e);
		}
	}
}
