/*
 * Runs the app like a launcher. main runs the single start test through JUnitCore and exits with
 * its status. start repeatedly builds the pending activity, sleeps 100 ms of real time, idles the
 * main looper 500 ms, and collects the visible texts of the screen and any showing dialog. It
 * prints them when they change and follows each started intent that names a component. The loop
 * ends after 30 rounds in a row with no change and no start: 3 s of real sleep, or 15 s of looper
 * time.
 */
package dorbera.eightballpool04;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app under Robolectric as a phone would. It launches the manifest's LAUNCHER
 * activity, runs the main looper, opens each activity that the app starts and prints each screen's
 * name and visible texts, until the app waits for the user (3 s with nothing new).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // JUnitCore lets a plain main method run the test under RobolectricTestRunner, so the app
        // can be started without a test tool.
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exits with status 0 when the test passed and 1 otherwise, after printing any failure
        // traces.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        String shown = "";
        // quiet counts rounds in a row with nothing new and is reset to 0 on a text change or a
        // started intent, so 30 idle rounds end the run.
        for (int quiet = 0; quiet < 30; quiet++) {
            if (intent != null) {
                // The activity class is loaded by the name in the intent's component; asSubclass
                // throws if the class is not an Activity.
                Class<?> screen = Class.forName(intent.getComponent().getClassName());
                activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
                // Cleared so the same screen is not rebuilt in the next round.
                intent = null;
            }
            // The real sleep lets background threads such as Volley's make progress; the idle then
            // moves the looper clock on by 500 ms so delayed tasks like splash timers fire.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            StringBuilder texts = new StringBuilder(activity.getClass().getSimpleName() + ":");
            texts(activity.getWindow().getDecorView(), texts);
            // The latest dialog's texts are added only while it is showing, so a dismissed dialog
            // is not reported again.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                texts(dialog.getWindow().getDecorView(), texts.append(" | dialog:"));
            }
            if (!texts.toString().equals(shown)) {
                shown = texts.toString();
                System.out.println(shown);
                quiet = 0;
            }
            // Read from the application's shadow, so starts made by any activity are seen, each
            // only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                System.out.println("-> " + next);
                // Intents without a component, such as VIEW links, are printed but not followed,
                // since no class of the app can be built from them.
                if (next.getComponent() != null) {
                    intent = next;
                }
                quiet = 0;
            }
        }
    }

    /**
     * Walks the view tree depth first and appends each shown TextView's text in brackets. Buttons
     * are TextViews, so their labels appear too. isShown is false when the view or any ancestor is
     * not visible.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
