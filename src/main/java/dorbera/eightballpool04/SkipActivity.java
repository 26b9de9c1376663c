/*
 * An intermediate screen that fills a more-apps list, a looping promo pager and a banner ad, then
 * waits for the user. The skip view opens the menu screen with no ad. Back instead requests an
 * interstitial and opens ExitActivity only from onAdFinished.
 */
package dorbera.eightballpool04;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.promo.moreapps.loader.MoreAppsLoader;

import gta_gangster_crime_auto_wars.theft_grand_game_gta6_bofalja.R;

import adkit.core.ads.AdManager;

/**
 * Middle screen between the splash and Mani3Activity.
 */
public class SkipActivity extends AppCompatActivity {
    public Context context;

    public SkipActivity(){
        this.context = this;
    }
    /**
     * super is not called, so back never closes this screen itself. Each press makes a new
     * interstitial request, and ExitActivity starts only when that ad's callback runs.
     */
    public void onBackPressed() {
        final Intent intent = new Intent(this.context, ExitActivity.class);
        AdManager.getInstance(this.context).showInterstitial(this, AdManager.fullscreenType, AdManager.fullscreenId, new AdManager.AdCallback() {
            @Override
            public void onAdFinished() {
                SkipActivity.this.startActivity(intent);

            }

        });
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_skip);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both loaders write into views from activity_skip: the list with its progress bar, then
        // the looping pager.
        MoreAppsLoader.loadApps(this.context, (RecyclerView) findViewById(R.id.moreappdata1), (ProgressBar) findViewById(R.id.pro));
        MoreAppsLoader.loadBanners(this.context,(LoopingViewPager) findViewById(R.id.viewpager));
        // The banner uses AdManager's static type and id as they stand when this screen is
        // created.
        AdManager.showBanner(this.context, AdManager.bannerType, AdManager.bannerId, (ViewGroup) findViewById(R.id.banner_container));
        // Skip opens Mani3Activity directly, with no interstitial, and keeps this screen on the
        // stack.
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(SkipActivity.this.getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(SkipActivity.this, Mani3Activity.class);
                SkipActivity.this.startActivity(intent);
            }
        });
    }
}
