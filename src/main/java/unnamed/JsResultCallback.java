/*
 * ValueCallback that casts each value it receives to String and passes it to a on the task's
 * owner, along with the task's sender and WebView.
 */
package unnamed;

import android.webkit.ValueCallback;

class JsResultCallback implements ValueCallback {

	final JsEvaluationTask owner;

	JsResultCallback(JsEvaluationTask owner) {
		this.owner = owner;
	}

	public void deliverResult(String response) {
		this.owner.owner.a(this.owner.sender, this.owner.webView, response);
	}

	@Override
	public void onReceiveValue(Object value) {
		deliverResult((String) value);
	}
}
