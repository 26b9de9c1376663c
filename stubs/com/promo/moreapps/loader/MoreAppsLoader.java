// Stand-in for the more-apps library: loads the apps list from AdManager.moreAppsUrl into a list,
// one row per app that opens its link, and into the looping pager.
package com.promo.moreapps.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.asksira.loopingviewpager.LoopingViewPager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adkit.core.ads.AdManager;
import adkit.core.banners.BannerErrorListener;
import adkit.core.banners.BannerResponseListener;

public class MoreAppsLoader {

    public static void loadApps(final Context context, final RecyclerView list, final ProgressBar progressBar) {
        load(context, new StringRequest(AdManager.moreAppsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                final JSONArray apps;
                try {
                    apps = new JSONArray(response);
                } catch (JSONException e) {
                    return;
                }
                list.setLayoutManager(new LinearLayoutManager(context));
                list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        TextView row = new TextView(context);
                        row.setPadding(32, 32, 32, 32);
                        return new RecyclerView.ViewHolder(row) {
                        };
                    }

                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        final JSONObject app = apps.optJSONObject(position);
                        ((TextView) holder.itemView).setText(app.optString("name"));
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.optString("link"))));
                            }
                        });
                    }

                    public int getItemCount() {
                        return apps.length();
                    }
                });
                progressBar.setVisibility(View.GONE);
            }
        }, new BannerErrorListener()));
    }

    // Each load has its own queue, stopped once its request has finished.
    private static void load(Context context, StringRequest request) {
        final RequestQueue queue = Volley.newRequestQueue(context);
        queue.addRequestEventListener(new RequestQueue.RequestEventListener() {
            public void onRequestEvent(Request<?> request, int event) {
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) queue.stop();
            }
        });
        queue.add(request);
    }

    public static void loadBanners(Context context, LoopingViewPager pager) {
        load(context, new StringRequest(AdManager.moreAppsUrl, new BannerResponseListener(context, null, pager), new BannerErrorListener()));
    }
}
