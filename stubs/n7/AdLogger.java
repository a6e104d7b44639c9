// Stand-in for the Google Mobile Ads internal utilities logger.
package n7;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
