/*
 * Handler of type by that checks, for each entry in the comma-separated "urls" parameter, whether
 * the package manager resolves an activity for it. It then sends the resulting map back through
 * webView.a under "openableURLs".
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class CanOpenUrlsHandler implements com.google.android.gms.internal.by {

	@Override
	public void a(com.google.android.gms.internal.gv webView, Map<String, String> values) {
		String canOpenList = values.get("urls");
		// A null or empty "urls" value returns here, so no map is sent back.
		if (TextUtils.isEmpty(canOpenList)) {
			com.google.android.gms.internal.gs.W("URLs missing in canOpenURLs GMSG.");
			return;
		}
		String[] splittedUrls = canOpenList.split(",");

		HashMap<String, Boolean> openableStatuses = new HashMap<String, Boolean>();

		PackageManager packageManager = webView.getContext().getPackageManager();
		for (String url : splittedUrls) {
			// each entry is "uri" or "uri;intentAction"
			String[] components = url.split(";", 2);
			String possiblePackageName = components[0].trim();
			// Example: "tel:123;android.intent.action.DIAL" tests the DIAL action on tel:123,
			// while "tel:123" alone uses ACTION_VIEW.
			String actionName = components.length > 1 ? components[1].trim() : Intent.ACTION_VIEW;
			
			Uri packageUri = Uri.parse(possiblePackageName);

			// The key is the raw entry with any action suffix and spaces, so duplicate entries
			// overwrite one key.
			openableStatuses.put(url, packageManager.resolveActivity(new Intent(actionName, packageUri),
					PackageManager.MATCH_DEFAULT_ONLY) != null);
		}
		webView.a("openableURLs", openableStatuses);
	}
}
