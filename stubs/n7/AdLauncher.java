// Stand-in for the Google Mobile Ads internal utilities holder; settings is its shared settings
// object.
package n7;

public final class AdLauncher {
    public static final AdSettings settings = new AdSettings();

    private AdLauncher() {
    }
}
