// Stand-in for the Play Core internal logger of the in-app update library: a tag prefix and
// printf-style messages under the "PlayCore" log tag.
package logging;

import android.util.Log;

import java.util.Locale;

public final class TagLogger {
    public final String prefix;

    public TagLogger(String tag) {
        this.prefix = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag + " : ";
    }

    public static String format(String prefix, String format, Object[] args) {
        String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return prefix + message;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(prefix, format, args));
        }
    }
}
