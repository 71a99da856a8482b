/*
 * Runnable that passes the stored View to the owner's b method when run.
 */
package unnamed;

import android.view.View;

public class ViewTouchTask implements Runnable {

	final com.google.android.gms.internal.an owner;
	final View view;

	public ViewTouchTask(com.google.android.gms.internal.an owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void run() {
		this.owner.b(this.view);
	}
}
