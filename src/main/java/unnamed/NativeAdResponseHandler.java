/*
 * Handles a native ad pre-processing reply: it records /nativeAdPreProcess with the tracker, then
 * gives the callback the first ad object, or else calls adManager.s(0), checks cH() with o.a and
 * gives the callback null.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.internal.o;
import com.google.android.gms.internal.ah;
import com.google.android.gms.internal.by;
import com.google.android.gms.internal.fo;
import com.google.android.gms.internal.gk;
import com.google.android.gms.internal.gs;
import com.google.android.gms.internal.gv;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdResponseHandler implements by {
    final fo adManager;
    final ah tracker;
    final gk callback;

    public NativeAdResponseHandler(fo adManager, ah tracker, gk callback) {
        this.adManager = adManager;
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public void a(gv webView, Map<String, String> requestParams) {
        this.tracker.g("/nativeAdPreProcess");
        try {
            String response = requestParams.get("success");
            if (!TextUtils.isEmpty(response)) {
                // Only element 0 of "ads" is used; {"ads":[]} makes getJSONObject(0) throw
                // JSONException, which falls into the error path.
                this.callback.a(new JSONObject(response).getJSONArray("ads").getJSONObject(0));
                return;
            }
        } catch (JSONException e) {
            gs.b("Malformed native JSON response.", e);
        }
        // Reached when "success" is missing or empty, or when its JSON is malformed.
        this.adManager.s(0);
        o.a(this.adManager.cH(), "Unable to set the ad state error!");
        this.callback.a(null);
    }
}
