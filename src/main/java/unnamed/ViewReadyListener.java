/*
 * ah$a callback whose aM calls af.a(host, true), then host.a(view), then host.a(), in that order.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ah$a;

public class ViewReadyListener implements ah$a {

	final com.google.android.gms.internal.af host;
	final View view;

	public ViewReadyListener(com.google.android.gms.internal.af host, View view) {
		this.host = host;
		this.view = view;
	}

	@Override
	public void aM() {
		com.google.android.gms.internal.af.a(this.host, true);
		this.host.a(this.view);
		this.host.a();
	}

}
