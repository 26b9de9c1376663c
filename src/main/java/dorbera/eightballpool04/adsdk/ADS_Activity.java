package dorbera.eightballpool04.adsdk;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the launch screen. configUrl is where the remote ad configuration is loaded from: the
 * stand-in config server on this machine (see README).
 */
public class ADS_Activity extends AppCompatActivity {
    /**
     * Public and static so tests can point it at their own server before the launch screen starts.
     */
    public static String configUrl = "http://localhost:8765/config.json";
}
