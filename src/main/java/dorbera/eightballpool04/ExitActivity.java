package dorbera.eightballpool04;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import gta_gangster_crime_auto_wars.theft_grand_game_gta6_bofalja.R;

/**
 * Exit screen, opened by Back on SkipActivity. Exit closes the whole app; Back returns to
 * SkipActivity, which stays below this screen.
 */
public class ExitActivity extends AppCompatActivity {

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // finishAffinity also finishes SkipActivity and every other activity of this app
                // below it in the task, so Back has nothing left to return to.
                ExitActivity.this.finishAffinity();
            }
        });
    }
}
