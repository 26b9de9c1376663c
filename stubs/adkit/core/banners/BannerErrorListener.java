// Stand-in for the ad SDK's banner error listener: a failed load leaves the screen as it is.
package adkit.core.banners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BannerErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
