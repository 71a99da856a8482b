/*
 * BroadcastReceiver that calls owner.b(false) for every broadcast it receives, ignoring the
 * intent's action and extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VisibilityReceiver extends BroadcastReceiver {
	
	final com.google.android.gms.internal.af owner;

	public VisibilityReceiver(com.google.android.gms.internal.af owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		this.owner.b(false);
	}
}
