// Stand-in for a part of Firebase Crashlytics (can't be had here): a crash report, encoded as JSON text.
package report;

import java.nio.charset.Charset;

public final class BuildIdData {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
