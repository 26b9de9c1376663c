// Stand-in for the ad SDK's config callback: what the launch screen hears once the config is in.
package adkit.core.ads;

public interface ConfigCallback {
    void onNewAppAvailable(String url);

    void onConfigLoaded();
}
