/*
 * Implements ah$a so that each aM callback passes the request fixed at construction to the
 * listener's a method, so one instance serves one request.
 */
package unnamed;

import com.google.android.gms.internal.ah$a;

public class AdLoadCallback implements ah$a {

	final com.google.android.gms.internal.ai loader;
	final com.google.android.gms.internal.gk listener;
	final com.google.android.gms.internal.ah request;

	public AdLoadCallback(com.google.android.gms.internal.ai loader, com.google.android.gms.internal.gk listener,
			com.google.android.gms.internal.ah request) {
		this.loader = loader;
		this.listener = listener;
		this.request = request;
	}

	@Override
	public void aM() {
		this.listener.a(this.request);
	}

}
