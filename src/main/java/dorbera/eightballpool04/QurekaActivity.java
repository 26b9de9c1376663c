/*
 * A full-screen promo screen that shows five drawable banners in one ImageView, moving back and
 * forth through them with a blink animation about once a second. It opens AdManager.promoUrl when
 * the banner is tapped. onCreate fills the static array and bounds, resets the index, and starts
 * the loop with showNextBanner. The two step methods then hand control to each other through
 * delayed Handler posts, and each post checks that its own activity is not destroyed before
 * stepping. Tapping the banner or the close view finishes the screen.
 */
package dorbera.eightballpool04;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.BundleCompat;

import gta_gangster_crime_auto_wars.theft_grand_game_gta6_bofalja.R;

import adkit.core.ads.AdManager;

/**
 * The banner state is static and shared by both step methods. bannerView holds the view from the
 * most recent onCreate until that screen is destroyed, and each screen's loop ends with it.
 */
public class QurekaActivity extends AppCompatActivity {
    public static int[] bannerIds;
    public static ImageView bannerView;
    public static int currentIndex;
    public static int lastIndex;
    public Context context;

    public QurekaActivity() {
        this.context = this;

    }

    // Steps forward through the banners once a second, turning back after the last one.
    public static void showNextBanner(final Context context) {
        // Shows the current index first, then moves it. After showing index 4 of five banners,
        // currentIndex becomes 5.
        bannerView.setImageResource(bannerIds[currentIndex]);
        final Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.blink);
        bannerView.startAnimation(loadAnimation);
        currentIndex++;
        // new Handler() binds to the calling thread's looper; here that is the main thread, where
        // onCreate starts the chain.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // context is cast to Activity, so callers must pass an Activity. Each chain checks
                // only its own screen, so a closed screen's loop stops even if a newer screen has
                // replaced bannerView.
                if (((Activity) context).isDestroyed()) return;
                int i = currentIndex;
                // The index here is one past the shown banner. With lastIndex 4 it reaches 5, is
                // reset to 4, and showPreviousBanner shows banner 4 again. The order is therefore
                // 0,1,2,3,4,4,3,2,1,0,0,1, and so on, with each end shown for two steps.
                if (i > lastIndex) {
                    currentIndex = i - 1;
                    QurekaActivity.showPreviousBanner(context);
                    return;
                }
                QurekaActivity.showNextBanner(context);
            }
        }, 1000);
    }

    // Steps backward through the banners once a second, turning forward again after the first one.
    public static void showPreviousBanner(final Context context) {
        bannerView.setImageResource(bannerIds[currentIndex]);
        final Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.blink);
        bannerView.startAnimation(loadAnimation);
        // After showing index 0, currentIndex becomes -1. The check below resets it to 0, and
        // showNextBanner shows banner 0 a second time.
        currentIndex--;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (((Activity) context).isDestroyed()) return;
                int i = currentIndex;
                if (i < 0) {
                    currentIndex = i + 1;
                    QurekaActivity.showNextBanner(context);
                    return;
                }
                QurekaActivity.showPreviousBanner(context);
            }
        }, 1000);
    }

    /**
     * Closes the screen directly without calling super; the destroyed check in the loop then ends
     * the banner cycle.
     */
    public void onBackPressed() {
        finish();
    }

    public void onDestroy() {
        super.onDestroy();
        // Clears the shared view only if it still belongs to this screen, so a newer
        // QurekaActivity's banner is not lost when an older one is destroyed.
        if (bannerView == findViewById(R.id.img)) bannerView = null;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.qurekalayout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bannerView = (ImageView) findViewById(R.id.img);
        // Five ids make lastIndex 4, the turning point for showNextBanner.
        bannerIds = new int[]{R.drawable.qbanner1, R.drawable.qbanner2, R.drawable.qbanner3, R.drawable.qbanner4, R.drawable.qbanner5};
        lastIndex = bannerIds.length - 1;
        // bannerIds, lastIndex and currentIndex must be set before this first call, or the array
        // access fails: a closed screen's loop can leave the index one past either end.
        currentIndex = 0;
        showNextBanner(this.context);
        bannerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Builds a VIEW intent with the custom-tabs extras. The session binder is null,
                // the toolbar colour is parsed from the colorPrimary resource string, the title is
                // made visible (1), and instant apps are enabled.
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle bundle = new Bundle();
                BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(QurekaActivity.this.context.getString(R.color.colorPrimary)));
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                c.d.a.c_2 tabsIntent=new c.d.a.c_2(intent,null);
                tabsIntent.a_4.setPackage("com.android.chrome");
                // With no promoUrl set, nothing opens, but the screen still finishes below.
                String url=AdManager.promoUrl;
                if (url!=null)
                    tabsIntent.a(context, Uri.parse(url));
                QurekaActivity.this.finish();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                QurekaActivity.this.finish();
            }
        });
    }
}
