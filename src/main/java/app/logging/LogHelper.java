/*
 * Thin wrappers over android.util.Log that build each message by string concatenation, so a null
 * prefix or value shows up as the text null. All methods are static, so callers never need an
 * instance of this abstract class.
 */
package app.logging;

import android.util.Log;

/**
 * Logging helpers: each writes prefix + value under tag. logError writes at error level, the rest
 * at debug level.
 */
public abstract class LogHelper {

    /**
     * Example: log("count=", 3, "Songs") writes count=3 at debug level under the tag Songs.
     */
    public static void log(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logCount(String prefix, Object count, String tag) {
        Log.d(tag, prefix + count);
    }

    public static void logWithCount(String prefix, Object count, String tag) {
        Log.d(tag, prefix + count);
    }

    public static void logSize(String prefix, Object size, String tag) {
        Log.d(tag, prefix + size);
    }

    public static void logNumber(String prefix, Object number, String tag) {
        Log.d(tag, prefix + number);
    }

    public static void logInt(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logValue(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logText(String prefix, Object text, String tag) {
        Log.d(tag, prefix + text);
    }

    public static void logMessage(String prefix, Object message, String tag) {
        Log.d(tag, prefix + message);
    }

    public static void logWithTag(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logError(String prefix, Object message, String tag) {
        Log.e(tag, prefix + message);
    }

    /** The text itself, or "" for null. */
    public static String orEmpty(String text) {
        // Lets callers concatenate or compare without a null check: orEmpty(null) returns the
        // empty string and orEmpty("a") returns "a".
        return text == null ? "" : text;
    }
}
