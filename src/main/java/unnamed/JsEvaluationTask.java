/*
 * Runnable that runs a script in the held WebView returning an object with the page body's
 * innerText. A JsResultCallback passes the result on to the owner's a method along with the sender
 * and the view.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsEvaluationTask implements Runnable {

	final com.google.android.gms.internal.an owner;
	final com.google.android.gms.internal.ak sender;
	final WebView webView;
	ValueCallback<String> callback;

	public JsEvaluationTask(com.google.android.gms.internal.an owner, com.google.android.gms.internal.ak sender,
			WebView webView) {
		this.owner = owner;
		this.sender = sender;
		this.webView = webView;
		this.callback = new JsResultCallback(this);
	}

	@Override
	public void run() {
		// With JavaScript off, nothing is evaluated and the callback is never called.
		if (!webView.getSettings().getJavaScriptEnabled()) {
			return;
		}

		String script = "(function() { " + "return  {text:document.body.innerText}})();";

		this.webView.evaluateJavascript(script, this.callback);
	}
}
