// Stand-in for a part of Firebase measurement (Firebase can't be had here): its logger; each channel writes to the log.
package app.analytics;

import android.util.Log;

public final class Logger {
    public final Channel error = new Channel();
    public final Channel warning = new Channel();

    public static final class Channel {
        public final void log(Object message) {
            Log.w("Measurement", String.valueOf(message));
        }

        public final void log(Object first, Object second, Object message) {
            Log.e("Measurement", message + ": " + first + " " + second);
        }

        public final void logFormat(String message, Object first, Object second, Object third) {
            Log.e("Measurement", message + ": " + first + " " + second + " " + third);
        }
    }
}
