/*
 * Robolectric tests for SkipActivity, MoreActivity and ExitActivity. Each test points
 * AdManager.moreAppsUrl at an apps list served by Served, or at a port that refuses connections,
 * and then builds the screen. Served.runUntil waits until Volley's answers have reached the main
 * looper.
 */
package dorbera.eightballpool04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adkit.core.ads.AdManager;
import gta_gangster_crime_auto_wars.theft_grand_game_gta6_bofalja.R;

@RunWith(RobolectricTestRunner.class)
public class AppsScreensTest {
    /**
     * Two apps, so the pager and list counts below are 2, and row 1 links to the second store URL.
     * The single quotes are accepted by the org.json parser.
     */
    private static final String APPS = "[{'name':'One','link':'https://store.test/one'},{'name':'Two','link':'https://store.test/two'}]";

    @Test
    public void skipScreenFillsFromMoreAppsUrlAndSkipOpensTheMenu() throws Exception {
        AdManager.moreAppsUrl = Served.serve(APPS);
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        RecyclerView list = skip.findViewById(R.id.moreappdata1);
        LoopingViewPager pager = skip.findViewById(R.id.viewpager);
        // The list and the pager are filled by separate responses, so the test waits until both
        // have adapters before checking either.
        Served.runUntil(() -> list.getAdapter() != null && pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, skip.findViewById(R.id.pro).getVisibility());
        // Moves the looper clock on by a second, so work posted with a delay of up to a second has
        // run before row 1 is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Row 1 is "Two", so its click must start a VIEW intent carrying the second link.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Uri.parse("https://store.test/two"), shadowOf(skip).getNextStartedActivity().getData());
        skip.findViewById(R.id.skip).performClick();
        assertEquals(Mani3Activity.class.getName(), shadowOf(skip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensExitWhoseButtonClosesTheApp() {
        // Port 1 normally has no listener, so the apps request fails instead of loading.
        AdManager.moreAppsUrl = "http://localhost:1/";
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        // Back starts ExitActivity instead of finishing, so SkipActivity stays below it; the
        // started intent is then used to build the exit screen.
        skip.onBackPressed();
        assertFalse(skip.isFinishing());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, shadowOf(skip).getNextStartedActivity()).setup().get();
        exit.findViewById(R.id.exit).performClick();
        // finishAffinity marks this activity as finishing, together with the others in its task.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void moreScreenFillsPagerAndListAndHidesBothProgressBars() throws Exception {
        AdManager.moreAppsUrl = Served.serve(APPS);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // The test waits on both progress bars because they are hidden by separate responses.
        Served.runUntil(() -> more.findViewById(R.id.pro).getVisibility() == View.GONE
                && more.findViewById(R.id.pro1).getVisibility() == View.GONE);
        assertEquals(2, ((LoopingViewPager) more.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) more.findViewById(R.id.moreappdata1)).getAdapter().getItemCount());
    }

    @Test
    public void failedRequestLeavesTheMoreScreenUp() throws Exception {
        AdManager.moreAppsUrl = "http://localhost:1/";
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // A failure leaves nothing to poll, so the test sleeps in real time while the error comes
        // back and then idles the looper to deliver it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, more.findViewById(R.id.pro1).getVisibility());
        assertFalse(more.isFinishing());
    }
}
