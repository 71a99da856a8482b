/*
 * Runnable that calls a(name, params) on the object aj.a returns for the owner, using the name and
 * JSON captured at construction.
 */
package unnamed;

import org.json.JSONObject;

public class JsMessageDispatchTask implements Runnable {

	final com.google.android.gms.internal.aj owner;
	final String name;
	final JSONObject params;

	public JsMessageDispatchTask(com.google.android.gms.internal.aj owner, String name, JSONObject params) {
		this.owner = owner;
		this.name = name;
		this.params = params;
	}

	@Override
	public void run() {
		com.google.android.gms.internal.aj.a(this.owner).a(this.name, this.params);
	}
}
