// Stand-in for the ad SDK's config listener: reads the remote config into AdManager's fields and
// keeps it in AdManager.preferences for a later failed load; a config that can't be read is one.
package adkit.core.ads;

import android.app.Activity;

import com.android.volley.ParseError;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseListener implements Response.Listener<String> {
    static final String KEY = "config";
    private final ConfigCallback callback;

    // The caller hands the activity and the callback twice; they are the same objects.
    public ConfigResponseListener(Activity activity, ConfigCallback callback, Activity sameActivity, ConfigCallback sameCallback) {
        this.callback = callback;
    }

    /** Sets AdManager's fields from the config; returns the new app's link, or "" for none. */
    static String apply(String config) throws JSONException {
        JSONObject json = new JSONObject(config);
        AdManager.bannerType = json.optString("bannerType");
        AdManager.bannerId = json.optString("bannerId");
        AdManager.nativeType = json.optString("nativeType");
        AdManager.nativeId = json.optString("nativeId");
        AdManager.fullscreenType = json.optString("fullscreenType");
        AdManager.fullscreenId = json.optString("fullscreenId");
        AdManager.moreAppsUrl = json.optString("moreAppsUrl", null);
        AdManager.promoUrl = json.optString("promoUrl", null);
        AdManager.skipSplashAd = json.optBoolean("skipSplashAd");
        return json.optString("newAppLink");
    }

    @Override
    public void onResponse(String response) {
        String newAppLink;
        try {
            newAppLink = apply(response);
        } catch (JSONException e) {
            new ConfigErrorListener(null, callback).onErrorResponse(new ParseError(e));
            return;
        }
        AdManager.preferences.edit().putString(KEY, response).apply();
        if (newAppLink.isEmpty()) {
            callback.onConfigLoaded();
        } else {
            callback.onNewAppAvailable(newAppLink);
        }
    }
}
