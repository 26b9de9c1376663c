/*
 * The first screen. It fades in, checks connectivity, and when online fetches the remote ad
 * configuration. ConfigResponseListener and ConfigErrorListener both receive configCallback.
 * onConfigLoaded schedules the move to SkipActivity along one of two timed paths, and
 * onNewAppAvailable shows an install dialog that cannot be dismissed. When offline, no request is
 * sent and the retry view offers a button to the system settings. The request queue exists only on
 * the online path, which is why onDestroy checks it for null.
 */
package dorbera.eightballpool04;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import gta_gangster_crime_auto_wars.theft_grand_game_gta6_bofalja.R;

import adkit.core.InstallClickListener;
import adkit.core.ads.AdManager;
import adkit.core.ads.ConfigCallback;
import adkit.core.ads.ConfigErrorListener;
import adkit.core.ads.ConfigResponseListener;

import dorbera.eightballpool04.adsdk.ADS_Activity;

public class SplashActivity extends ADS_Activity {
    public static int retries;
    public Context context;
    public LinearLayout mainLayout;
    public Button retryButton;
    public RelativeLayout retryView;
    public RequestQueue requestQueue;

    public void onDestroy() {
        super.onDestroy();
        // requestQueue is created only when a network was found in onCreate, so it can be null
        // here.
        if (this.requestQueue != null) this.requestQueue.stop();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Set here rather than in a constructor. It is read later by the delayed runnables and the
        // ad callback.
        this.context = this;
        this.mainLayout = (LinearLayout) findViewById(R.id.main);
        this.mainLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
        this.retryButton = (Button) findViewById(R.id.retry_buttton);
        this.retryView = (RelativeLayout) findViewById(R.id.retry_view);
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the system settings screen with request code 0, so the user can turn on a
                // network.
                SplashActivity.this.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
            }
        });
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. getActiveNetworkInfo
        // returns null when there is no default network.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
        // All three checks must pass. A network that exists but is not connected or not available
        // counts as offline.
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
        if (connected) {
            ConfigCallback configCallback = new ConfigCallback() {
                @Override
                public void onNewAppAvailable(String url) {
                    Dialog dialog = new Dialog(SplashActivity.this);
                    // With cancelable off, back and outside taps do not close the dialog. The only
                    // control wired here is the update text, which receives the URL passed to this
                    // callback.
                    dialog.setCancelable(false);
                    View inflate = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                    dialog.setContentView(inflate);
                    TextView textView = (TextView) inflate.findViewById(R.id.update);
                    textView.setText("Install Now");
                    ((TextView) inflate.findViewById(R.id.txt_title)).setText("Install our new app now and enjoy");
                    ((TextView) inflate.findViewById(R.id.txt_decription)).setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
                    textView.setOnClickListener(new InstallClickListener(SplashActivity.this,textView,url));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // On API 21 and up, the dialog is created explicitly before show; show
                        // creates it anyway if needed.
                        dialog.create();
                    }
                    dialog.show();
                    // The window spans the width and is
                    // fully transparent, so only the inflated layout's own background shows.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }


                @Override
                public void onConfigLoaded() {
                    int delayMillis;
                    Handler handler;
                    Runnable runnable;
                    // With skipSplashAd set, SkipActivity opens after 2 s. Otherwise the
                    // interstitial is shown after 7 s and SkipActivity opens once it finishes.
                    // Both paths call finish(), so back does not return to the splash. After back
                    // has closed the splash, neither opens anything.
                    if (AdManager.skipSplashAd) {
                        handler = new Handler();
                        runnable = new Runnable() {
                            public void run() {
                                // Skips navigation when the splash is already finishing, for
                                // example after back was pressed during the 2 s wait.
                                if (SplashActivity.this.isFinishing()) return;
                                SplashActivity.this.startActivity(new Intent(SplashActivity.this.context, SkipActivity.class));
                                SplashActivity.this.finish();
                            }
                        };
                        delayMillis = 2000;
                    } else {
                        handler = new Handler();
                        runnable = new Runnable() {
                            public void run() {
                                // Checked before the ad request, so a splash closed during the 7 s
                                // wait requests no interstitial.
                                if (SplashActivity.this.isFinishing()) return;
                                AdManager.getInstance(SplashActivity.this.context).showInterstitial(SplashActivity.this, AdManager.fullscreenType, AdManager.fullscreenId, new AdManager.AdCallback() {
                                    @Override
                                    public void onAdFinished() {
                                        SplashActivity.this.startActivity(new Intent(SplashActivity.this.context, SkipActivity.class));
                                        SplashActivity.this.finish();
                                    }

                                });

                            }
                        };
                        delayMillis = 7000;
                    }
                    // The handler was made on the main thread, so the runnable runs there after
                    // the chosen delay of 2000 or 7000 ms.
                    handler.postDelayed(runnable,delayMillis);
                }

            };
            // Assigned before the request is queued, so the static field is already set when the
            // asynchronous reply reaches the listeners.
            AdManager.preferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            // Loads the remote ad configuration without using the response cache.
            requestQueue = Volley.newRequestQueue(this);
            // configUrl is inherited from ADS_Activity. The
            // response listener receives this activity and the callback twice each.
            Request<String> configRequest = new StringRequest(Request.Method.GET, configUrl, new ConfigResponseListener(this, configCallback, this, configCallback), new ConfigErrorListener(this, configCallback));
            configRequest.setShouldCache(false);
            requestQueue.add(configRequest);
        }
        // The retry view shows only when offline, and then
        // no request is made, so the splash waits for the user.
        this.retryView.setVisibility(connected ? View.GONE : View.VISIBLE);
    }

    }
