/*
 * A menu screen that wires ten tappable layouts from activity_mani3 to click handlers, and fills a
 * banner slot and a native ad slot using AdManager's static type and id fields. Share and rate
 * hand off at once to other apps through system intents. The other eight handlers each build the
 * target intent first, then ask AdManager's shared instance for a fullscreen ad, and start the
 * activity only inside onAdFinished. Every handler first plays the button_push animation on the
 * tapped view, and the handlers share no state beyond the context field.
 */
package dorbera.eightballpool04;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import adkit.core.ads.AdManager;

import gta_gangster_crime_auto_wars.theft_grand_game_gta6_bofalja.R;

public class Mani3Activity extends AppCompatActivity {
    public LinearLayout gameButton;
    public LinearLayout game2Button;
    public LinearLayout game3Button;
    public LinearLayout game4Button;
    /**
     * Holds the activity itself, assigned in the constructor, so it is already set when onCreate
     * and the click handlers pass it to AdManager.
     */
    public Context context;
    public LinearLayout moreButton;
    public LinearLayout rateButton;
    public LinearLayout shareButton;
    public LinearLayout startButton;
    public LinearLayout game6Button,game7Button;

    /**
     * Runs before onCreate, so context is available from the first line of onCreate onward.
     */
    public Mani3Activity(){
        this.context = this;
    }
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mani3);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Each id must name a LinearLayout in activity_mani3, or the cast throws
        // ClassCastException. An id absent from the layout gives null, and the matching
        // setOnClickListener call below then throws NullPointerException.
        this.startButton = (LinearLayout) findViewById(R.id.start);
        this.shareButton = (LinearLayout) findViewById(R.id.share);
        this.rateButton = (LinearLayout) findViewById(R.id.rate);
        this.moreButton = (LinearLayout) findViewById(R.id.more);
        this.gameButton = (LinearLayout) findViewById(R.id.game);
        this.game7Button = (LinearLayout) findViewById(R.id.game7);
        this.game2Button = (LinearLayout) findViewById(R.id.game2);
        this.game3Button = (LinearLayout) findViewById(R.id.game3);
        this.game4Button = (LinearLayout) findViewById(R.id.game4);
        this.game6Button = (LinearLayout) findViewById(R.id.game6);
        // AdManager's static fields are read at this moment, so the banner and native ad use
        // whatever type and id values they hold when this screen is created. The two containers
        // are looked up by id and passed as plain ViewGroups.
        AdManager.showBanner(this.context, AdManager.bannerType, AdManager.bannerId, (ViewGroup) findViewById(R.id.banner_container));
        AdManager.showNativeAd(this.context, AdManager.nativeType, AdManager.nativeId, (ViewGroup) findViewById(R.id.ad_container));
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Mani3Activity.this.getApplicationContext(), R.anim.button_push));
                // Builds a plain-text share whose subject is the app name and whose body is the
                // store details address with getPackageName() appended. For package "a.b", the
                // text ends in "details?id=a.b".
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", Mani3Activity.this.getString(R.string.app_name));
                StringBuilder url = new StringBuilder("https://play.google.com/store/apps/details?id=");
                url.append(Mani3Activity.this.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", url.toString());
                // createChooser makes the system show the app picker on every tap, even when the
                // user has set a default share target.
                Mani3Activity.this.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Mani3Activity.this.getApplicationContext(), R.anim.button_push));
                // The link uses the market scheme with this package name, so the store app opens
                // rather than a browser page. Without a store app, the page opens in a browser.
                StringBuilder url = new StringBuilder("market://details?id=");
                url.append(Mani3Activity.this.getPackageName());
                try {
                    // If no installed app handles the market scheme, startActivity throws
                    // ActivityNotFoundException, which selects the https fallback below.
                    Mani3Activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url.toString())));
                } catch (ActivityNotFoundException e) {
                    // Builds the same package-based details address over https, so a browser can
                    // handle it.
                    Mani3Activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + Mani3Activity.this.getPackageName())));
                }
            }
        });
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Mani3Activity.this.getApplicationContext(), R.anim.button_push));
                // The intent is final so the anonymous callback below can capture it. It is built
                // before the ad request, and the callback only starts it.
                final Intent intent = new Intent(Mani3Activity.this, MoreActivity.class);
                // MoreActivity opens only from onAdFinished; nothing else in this handler starts
                // it. Each tap makes a fresh showInterstitial request with the same fullscreen
                // type and id.
                AdManager.getInstance(Mani3Activity.this.context).showInterstitial(Mani3Activity.this, AdManager.fullscreenType, AdManager.fullscreenId, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        // Inside the callback, plain this is the AdCallback, so the outer activity
                        // is named explicitly to call startActivity.
                        Mani3Activity.this.startActivity(intent);
                    }

                });
            }
        });
        this.startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Mani3Activity.this.getApplicationContext(), R.anim.button_push));
                // Same ad-then-navigate pattern as the more button, but the target is
                // MAin2Activity.
                final Intent intent = new Intent(Mani3Activity.this, MAin2Activity.class);
                AdManager.getInstance(Mani3Activity.this.context).showInterstitial(Mani3Activity.this, AdManager.fullscreenType, AdManager.fullscreenId, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        Mani3Activity.this.startActivity(intent);
                    }

                });            }
        });
        // game, game2, game3, game4, game6 and game7 all open QurekaActivity the same way. They
        // differ only in which view was tapped.
        this.gameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Mani3Activity.this.getApplicationContext(), R.anim.button_push));
                // The target is QurekaActivity, the same for each of the six game views that
                // follow.
                final Intent intent = new Intent(Mani3Activity.this, QurekaActivity.class);
                AdManager.getInstance(Mani3Activity.this.context).showInterstitial(Mani3Activity.this, AdManager.fullscreenType, AdManager.fullscreenId, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        Mani3Activity.this.startActivity(intent);
                    }

                });            }
        });
        this.game7Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Mani3Activity.this.getApplicationContext(), R.anim.button_push));
                final Intent intent = new Intent(Mani3Activity.this, QurekaActivity.class);
                AdManager.getInstance(Mani3Activity.this.context).showInterstitial(Mani3Activity.this, AdManager.fullscreenType, AdManager.fullscreenId, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        Mani3Activity.this.startActivity(intent);
                    }

                });            }
        });
        this.game2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Mani3Activity.this.getApplicationContext(), R.anim.button_push));
                final Intent intent = new Intent(Mani3Activity.this, QurekaActivity.class);
                AdManager.getInstance(Mani3Activity.this.context).showInterstitial(Mani3Activity.this, AdManager.fullscreenType, AdManager.fullscreenId, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        Mani3Activity.this.startActivity(intent);
                    }

                });            }
        });
        this.game3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Mani3Activity.this.getApplicationContext(), R.anim.button_push));
                final Intent intent = new Intent(Mani3Activity.this, QurekaActivity.class);
                AdManager.getInstance(Mani3Activity.this.context).showInterstitial(Mani3Activity.this, AdManager.fullscreenType, AdManager.fullscreenId, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        Mani3Activity.this.startActivity(intent);
                    }

                });            }
        });
        this.game4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Mani3Activity.this.getApplicationContext(), R.anim.button_push));
                final Intent intent = new Intent(Mani3Activity.this, QurekaActivity.class);
                AdManager.getInstance(Mani3Activity.this.context).showInterstitial(Mani3Activity.this, AdManager.fullscreenType, AdManager.fullscreenId, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        Mani3Activity.this.startActivity(intent);
                    }

                });            }
        });
        this.game6Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Mani3Activity.this.getApplicationContext(), R.anim.button_push));
                final Intent intent = new Intent(Mani3Activity.this, QurekaActivity.class);
                AdManager.getInstance(Mani3Activity.this.context).showInterstitial(Mani3Activity.this, AdManager.fullscreenType, AdManager.fullscreenId, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        Mani3Activity.this.startActivity(intent);
                    }

                });            }
        });
    }
}
