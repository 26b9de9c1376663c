// Stand-in for the ad SDK's install button listener: opens the new app's link.
package adkit.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

public class InstallClickListener implements View.OnClickListener {
    private final Context context;
    private final String link;

    public InstallClickListener(Context context, TextView button, String link) {
        this.context = context;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
