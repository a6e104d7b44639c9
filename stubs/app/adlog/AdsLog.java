// Stand-in for the Google Mobile Ads client logger under the name the app's LanguageNativeAdLoader
// uses: a thin facade over o7.j_2.
package app.adlog;

public final class AdsLog {
    private AdsLog() {
    }

    public static void warn(String message, Throwable t) {
        o7.j_2.V(message, t);
    }
}
