package helper;

import android.util.Log;

/**
 * Shared string building and logging steps: a prefix joined to a value, and a debug log of such a
 * message under a tag.
 */
public final class StringHelper {
    private StringHelper() {}

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static void logMessage(String prefix, String message, String tag) {
        Log.d(tag, prefix + message);
    }
}
