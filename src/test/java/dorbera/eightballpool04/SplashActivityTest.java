/*
 * Robolectric tests for SplashActivity's start-up. They check that the config fetched from
 * ADS_Activity.configUrl reaches AdManager and that SkipActivity opens after 2 s or 7 s depending
 * on skipSplashAd. They also cover the new-app dialog holding the flow, an unreachable server
 * falling back to the last config kept in preferences, and an offline start showing the retry view
 * without any request. launch waits on AdManager.bannerId to tell that a config has landed.
 */
package dorbera.eightballpool04;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import adkit.core.ads.AdManager;
import dorbera.eightballpool04.adsdk.ADS_Activity;
import gta_gangster_crime_auto_wars.theft_grand_game_gta6_bofalja.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The first %s fills skipSplashAd and the second fills newAppLink; an empty link means no new
     * app. bannerId is always b1, so launch can see that a config was applied.
     */
    private static final String CONFIG = "{'bannerId':'b1','fullscreenId':'f1','moreAppsUrl':'http://localhost:1/apps',"
            + "'promoUrl':'https://promo.test/','skipSplashAd':%s,'newAppLink':'%s'}";

    private SplashActivity launch(String configUrl) throws Exception {
        ADS_Activity.configUrl = configUrl;
        // Cleared so that a bannerId left by an earlier launch cannot end the wait below at once.
        // Only a config applied during this launch sets it again.
        AdManager.bannerId = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Served.runUntil(() -> AdManager.bannerId != null);
        return splash;
    }

    // The config may land while setup() runs the clock on, so the last 2 s are the margin.
    private static void assertOpensSkipAfter(SplashActivity splash, long millis) {
        // For 2000 ms the first idle moves 0 ms and the second 2000 ms; for 7000 ms the steps are
        // 5000 ms and 2000 ms. Nothing may start before the last step, and SkipActivity must start
        // within it.
        ShadowLooper.idleMainLooper(millis - 2000, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        assertEquals(SkipActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineConfigLandsInAdManagerAndSkipOpensAfterTwoSeconds() throws Exception {
        // skipSplashAd true with an empty newAppLink takes the short path.
        SplashActivity splash = launch(Served.serve(String.format(CONFIG, true, "")));
        assertEquals("f1", AdManager.fullscreenId);
        assertEquals("http://localhost:1/apps", AdManager.moreAppsUrl);
        assertEquals("https://promo.test/", AdManager.promoUrl);
        assertEquals(View.GONE, splash.retryView.getVisibility());
        assertOpensSkipAfter(splash, 2000);
    }

    @Test
    public void withoutSkipSplashAdSkipOpensAfterSevenSecondsThroughTheInterstitial() throws Exception {
        // With skipSplashAd false the splash goes through the interstitial, and SkipActivity must
        // open at 7 s.
        assertOpensSkipAfter(launch(Served.serve(String.format(CONFIG, false, ""))), 7000);
    }

    @Test
    public void newAppShowsTheInstallDialogWhoseButtonOpensTheLink() throws Exception {
        SplashActivity splash = launch(Served.serve(String.format(CONFIG, true, "https://store.test/new")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Install our new app now and enjoy", ((TextView) dialog.findViewById(R.id.txt_title)).getText());
        TextView install = dialog.findViewById(R.id.update);
        assertEquals("Install Now", install.getText());
        // The install button starts a VIEW intent for the config's newAppLink.
        install.performClick();
        assertEquals(Uri.parse("https://store.test/new"), shadowOf(splash).getNextStartedActivity().getData());
        // Ten seconds after the install intent was taken, nothing else has started: the splash
        // does not move on while the new-app dialog is up.
        ShadowLooper.idleMainLooper(10000, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreachableServerAppliesTheKeptConfigAndMovesOn() throws Exception {
        // The first launch loads a config with skipSplashAd true, which is kept in preferences.
        // The field is then set to false, so the second launch opening SkipActivity at 2 s proves
        // that the kept config was reapplied.
        assertOpensSkipAfter(launch(Served.serve(String.format(CONFIG, true, ""))), 2000);
        AdManager.skipSplashAd = false;
        // Port 1 refuses the connection, so the config error path runs and bannerId comes back
        // from the kept config.
        assertOpensSkipAfter(launch("http://localhost:1/config.json"), 2000);
    }

    @Test
    public void offlineShowsRetryRequestsNothingAndRetryOpensSettings() throws Exception {
        // Served with an empty object, and the hit count is noted first, so any request the splash
        // makes would show up below.
        ADS_Activity.configUrl = Served.serve("{}");
        int hits = Served.hits;
        Context app = RuntimeEnvironment.getApplication();
        // No active network info makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A real pause gives any request that was made time to reach the server before the count
        // is compared.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(10000, MILLISECONDS);
        assertEquals(hits, Served.hits);
        assertEquals(View.VISIBLE, splash.retryView.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.retryButton.performClick();
        // Retry starts the system settings screen for a result, so it is read from the for-result
        // queue.
        assertEquals("android.settings.SETTINGS", shadowOf(splash).getNextStartedActivityForResult().intent.getAction());
    }
}
