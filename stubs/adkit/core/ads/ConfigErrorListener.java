// Stand-in for the ad SDK's config error listener: when the config can't be loaded, the last kept
// one, if any, is applied and the app goes on.
package adkit.core.ads;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;

public class ConfigErrorListener implements Response.ErrorListener {
    private final ConfigCallback callback;

    public ConfigErrorListener(Activity activity, ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String kept = AdManager.preferences.getString(ConfigResponseListener.KEY, null);
        if (kept != null) {
            try {
                ConfigResponseListener.apply(kept);
            } catch (JSONException ignored) {
                // only configs that parsed are kept
            }
        }
        callback.onConfigLoaded();
    }
}
