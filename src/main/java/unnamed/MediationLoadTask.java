/*
 * Runnable that gets an object from the loader's a method, built from the context, config and
 * listener, and calls f with the stored URL on it. All five fields are final and set once in the
 * constructor.
 */
package unnamed;

import android.content.Context;

public class MediationLoadTask implements Runnable {

	final com.google.android.gms.internal.ai loader;
	final Context context;
	final com.google.android.gms.internal.gt config;
	final com.google.android.gms.internal.gk listener;
	final String url;
	
	public MediationLoadTask(com.google.android.gms.internal.ai loader, Context context,
			com.google.android.gms.internal.gt config,
			com.google.android.gms.internal.gk listener, String url) {
		this.loader = loader;
		this.context = context;
		this.config = config;
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void run() {
		this.loader.a(this.context, this.config, this.listener).f(this.url);
	}
}
