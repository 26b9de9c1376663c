// Stand-in for the ad SDK's AdManager: no ad network is reached. It holds the values that the
// remote config sets; interstitials finish at once and banners and native ads show nothing.
package adkit.core.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class AdManager {
    public static String bannerType, bannerId, nativeType, nativeId, fullscreenType, fullscreenId;
    public static String moreAppsUrl, promoUrl;
    public static boolean skipSplashAd;
    public static SharedPreferences preferences;
    private static AdManager instance;

    public interface AdCallback {
        void onAdFinished();
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showInterstitial(Activity activity, String type, String id, AdCallback callback) {
        callback.onAdFinished();
    }

    public static void showBanner(Context context, String type, String id, ViewGroup container) {
    }

    public static void showNativeAd(Context context, String type, String id, ViewGroup container) {
    }
}
