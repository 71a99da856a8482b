/*
 * Runnable that passes the JSONObject captured at construction to the owner's a method when run.
 */
package unnamed;

import org.json.JSONObject;

public class JsonDispatchTask implements Runnable {

	final com.google.android.gms.internal.af owner;
	final JSONObject json;

	public JsonDispatchTask(com.google.android.gms.internal.af owner, JSONObject json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		owner.a(json);
	}
}
