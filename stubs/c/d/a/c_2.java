// Stand-in for an obfuscated Custom Tabs intent class: it holds the prepared intent (a_4) and its
// start options, and a(...) opens a link with them.
package c.d.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class c_2 {
    public final Intent a_4;
    private final Bundle options;

    public c_2(Intent intent, Bundle options) {
        this.a_4 = intent;
        this.options = options;
    }

    public void a(Context context, Uri uri) {
        a_4.setData(uri);
        ContextCompat.startActivity(context, a_4, options);
    }
}
