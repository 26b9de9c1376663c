/*
 * A screen that shows other apps in a list and promo banners in a looping pager, each filled from
 * the network. onCreate sends one Volley request for AdManager.moreAppsUrl; the reply goes to
 * BannerResponseListener, which is given the pager and a progress bar. Separately, MoreAppsLoader
 * fills the RecyclerView and its own progress bar. onDestroy stops the queue created in onCreate.
 */
package dorbera.eightballpool04;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.promo.moreapps.loader.MoreAppsLoader;

import gta_gangster_crime_auto_wars.theft_grand_game_gta6_bofalja.R;

import adkit.core.ads.AdManager;
import adkit.core.banners.BannerErrorListener;
import adkit.core.banners.BannerResponseListener;

public class MoreActivity extends AppCompatActivity {
    public Context context;
    public RequestQueue requestQueue;

    public MoreActivity(){
        this.context = this;
    }
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pro1);
        BannerResponseListener bannerListener = new BannerResponseListener(this.context, progressBar, (LoopingViewPager) findViewById(R.id.viewpager));
        // A new request queue is made each time onCreate runs, and stopped in onDestroy.
        this.requestQueue = Volley.newRequestQueue(this.context);
        // The single-URL StringRequest constructor sends a GET. Errors go to BannerErrorListener
        // instead of the pager listener.
        this.requestQueue.add(new StringRequest(AdManager.moreAppsUrl, bannerListener, new BannerErrorListener()));
        MoreAppsLoader.loadApps(this.context, (RecyclerView) findViewById(R.id.moreappdata1), (ProgressBar) findViewById(R.id.pro));    }

    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having created the queue; stop halts the queue's dispatch threads, so
        // queued requests are no longer processed.
        this.requestQueue.stop();
    }
}
