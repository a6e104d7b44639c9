// Stand-in for the Google Mobile Ads client logger: debug, N info, V warning, Z error.
package o7;

import android.util.Log;

public final class j_2 {
    private static final String TAG = "Ads";

    private j_2() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void N(String message) {
        Log.i(TAG, message);
    }

    public static void V(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void Z(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
