// Stand-in for the ad SDK's banner listener: fills the looping pager with one page per app of the
// apps list, then hides the progress bar.
package adkit.core.banners;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.Response;
import com.asksira.loopingviewpager.LoopingViewPager;

import org.json.JSONArray;
import org.json.JSONException;

public class BannerResponseListener implements Response.Listener<String> {
    private final Context context;
    private final ProgressBar progressBar;
    private final LoopingViewPager pager;

    public BannerResponseListener(Context context, ProgressBar progressBar, LoopingViewPager pager) {
        this.context = context;
        this.progressBar = progressBar;
        this.pager = pager;
    }

    @Override
    public void onResponse(String response) {
        final JSONArray apps;
        try {
            apps = new JSONArray(response);
        } catch (JSONException e) {
            return;
        }
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return apps.length();
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(context);
                page.setGravity(Gravity.CENTER);
                page.setText(apps.optJSONObject(position).optString("name"));
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
