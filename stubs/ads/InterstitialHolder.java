// Stand-in for the Google Mobile Ads internal fallback ad manager, used when no ad service can be
// reached: its loader's listener hears that the load failed.
package ads;

public final class InterstitialHolder {
    public final Loader loader = new Loader();

    public static final class Loader {
        public ArtistFragment listener;
    }
}
