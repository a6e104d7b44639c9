// Stand-in for the Google Mobile Ads client logger under the name the app's TaskRunner uses: a thin
// facade over o7.j_2.
package logging;

public final class AlbumFragment {
    private AlbumFragment() {
    }

    public static void debug(String message) {
        o7.j_2.debug(message);
    }

    public static void info(String message) {
        o7.j_2.N(message);
    }

    public static void warn(String message, Throwable t) {
        o7.j_2.V(message, t);
    }

    public static void error(String message, Throwable t) {
        o7.j_2.Z(message, t);
    }
}
