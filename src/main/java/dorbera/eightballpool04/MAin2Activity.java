/*
 * Inflates the activity_main2 layout and hides the status bar; the screen does nothing else.
 */
package dorbera.eightballpool04;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import gta_gangster_crime_auto_wars.theft_grand_game_gta6_bofalja.R;

/**
 * The screen that the menu's Start opens.
 */
public class MAin2Activity extends AppCompatActivity {

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main2);
        // The fullscreen flag is set on the window after the layout is inflated, so it hides the
        // status bar for this screen only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
