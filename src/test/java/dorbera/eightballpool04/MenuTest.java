/*
 * Robolectric tests for the Mani3Activity menu and the QurekaActivity promotion screen. They cover
 * the share and rate intents, rate's fallback to a browser, the buttons that open other screens,
 * the one-second banner slideshow and its reset, and a tap that opens AdManager.promoUrl in a
 * Chrome Custom Tab. The click helper performs a click and takes the intent it started.
 * QurekaActivity's static bannerView and currentIndex let the tests read its slideshow state.
 */
package dorbera.eightballpool04;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowResolveInfo;

import adkit.core.ads.AdManager;
import gta_gangster_crime_auto_wars.theft_grand_game_gta6_bofalja.R;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * JUnit creates a new test object for each test method, so every test gets its own menu that
     * has been through create, start and resume.
     */
    private final Mani3Activity menu = Robolectric.buildActivity(Mani3Activity.class).setup().get();

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only intents started
     * after the last call. It returns null when the click started nothing, which the promotion
     * tests assert.
     */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooserAndRateOpensTheMarket() {
        Intent chooser = click(menu, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT, so the subject and text are read
        // from the inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(menu.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=" + menu.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        // By default Robolectric does not check whether any activity resolves an intent, so the
        // market: intent is recorded as started.
        assertEquals(Uri.parse("market://details?id=" + menu.getPackageName()), click(menu, R.id.rate).getData());
    }

    @Test
    public void withoutAStoreAppRateOpensTheStorePageInABrowser() {
        // With activity checks on, starting an intent that no activity resolves throws. The
        // market: link therefore fails, and only the https store page, registered below, can open,
        // so rate has to fall back to it.
        shadowOf(menu.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + menu.getPackageName()));
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, ShadowResolveInfo.newResolveInfo("Browser", "browser.test", "browser.test.Main"));
        assertEquals(web.getData(), click(menu, R.id.rate).getData());
    }

    @Test
    public void moreStartAndEveryGameOpenTheirScreens() {
        assertEquals(MoreActivity.class.getName(), click(menu, R.id.more).getComponent().getClassName());
        Intent start = click(menu, R.id.start);
        assertEquals(MAin2Activity.class.getName(), start.getComponent().getClassName());
        // Builds the screen from the start intent, so the test fails if MAin2Activity cannot
        // inflate.
        Robolectric.buildActivity(MAin2Activity.class, start).setup();
        // Each of these six game buttons must open the promotion screen.
        for (int game : new int[] {R.id.game, R.id.game2, R.id.game3, R.id.game4, R.id.game6, R.id.game7}) {
            assertEquals(QurekaActivity.class.getName(), click(menu, game).getComponent().getClassName());
        }
    }

    @Test
    public void promotionStepsThroughTheBannersForwardThenBack() {
        Robolectric.buildActivity(QurekaActivity.class).setup();
        int[] banners = {R.drawable.qbanner1, R.drawable.qbanner2, R.drawable.qbanner3, R.drawable.qbanner4, R.drawable.qbanner5};
        // Banner indices read once per second: the slideshow runs up 0..4, shows 4 a second time,
        // runs back down to 0, shows 0 twice and turns up to 1. The direction reverses at each
        // end, and an end banner stays for two ticks.
        for (int index : new int[] {0, 1, 2, 3, 4, 4, 3, 2, 1, 0, 0, 1}) {
            assertEquals(banners[index], shadowOf(QurekaActivity.bannerView.getDrawable()).getCreatedFromResId());
            // Moves the main looper clock on by exactly one second and runs the tasks that fall
            // due.
            ShadowLooper.idleMainLooper(1, SECONDS);
        }
    }

    @Test
    public void leavingThePromotionStopsItsBannersAndReopeningStartsAtTheFirst() {
        ActivityController<QurekaActivity> first = Robolectric.buildActivity(QurekaActivity.class).setup();
        ShadowLooper.idleMainLooper(4, SECONDS); // the last banner shows and the index is one past it
        // Runs the screen through pause, stop and destroy, which must cancel its banner timer.
        first.pause().stop().destroy();
        int index = QurekaActivity.currentIndex;
        ShadowLooper.idleMainLooper(3, SECONDS);
        // currentIndex is unchanged three seconds after destroy, so no banner step ran once the
        // screen was gone.
        assertEquals(index, QurekaActivity.currentIndex);
        // Destroy also clears the static view reference.
        assertNull(QurekaActivity.bannerView);
        Robolectric.buildActivity(QurekaActivity.class).setup();
        // A new screen starts at the first banner, although the static index was left one past the
        // last.
        assertEquals(R.drawable.qbanner1, shadowOf(QurekaActivity.bannerView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapOpensPromoUrlInAChromeCustomTabAndCloses() {
        // promoUrl is static, so it is set before the screen is built.
        AdManager.promoUrl = "https://promo.test/";
        QurekaActivity promo = Robolectric.buildActivity(QurekaActivity.class).setup().get();
        Intent tab = click(promo, R.id.img);
        assertEquals(Uri.parse("https://promo.test/"), tab.getData());
        // The Custom Tab intent names Chrome's package and carries the session extra, and its
        // toolbar colour must equal the app's colorPrimary.
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(promo.getColor(R.color.colorPrimary), tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        assertTrue(promo.isFinishing());
    }

    @Test
    public void withoutPromoUrlTheTapOnlyClosesAndCloseCloses() {
        // With no promo URL the tap starts nothing but still finishes the screen.
        AdManager.promoUrl = null;
        QurekaActivity promo = Robolectric.buildActivity(QurekaActivity.class).setup().get();
        assertNull(click(promo, R.id.img));
        assertTrue(promo.isFinishing());
        // A fresh screen is built because the first one is already finishing.
        promo = Robolectric.buildActivity(QurekaActivity.class).setup().get();
        assertNull(click(promo, R.id.close));
        assertTrue(promo.isFinishing());
    }
}
