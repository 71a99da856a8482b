/*
 * Runnable that calls loadUrl with the stored URL on the object aj.a returns for the owner.
 */
package unnamed;

public class UrlLoadTask implements Runnable {
	
	final com.google.android.gms.internal.aj owner;
	final String url;
	
	public UrlLoadTask(com.google.android.gms.internal.aj owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void run() {
		com.google.android.gms.internal.aj.a(this.owner).loadUrl(this.url);
	}
}
