// Stand-in for the analytics event logger of Firebase and the Google Mobile Ads SDK, which can't be
// had here: each logged event is kept in memory and written to the log.
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import callbacks.DispatchCallback;

public final class EventLogger implements AnalyticsConnector {
    public static final List<String> events = new ArrayList<>();

    public final void logEvent(String origin, String name, Bundle params) {
        record(origin + ":" + name + " " + params);
    }

    public static void logEvent(Context context, String sessionId, Bundle params, DispatchCallback callback) {
        record("session " + sessionId + " " + params);
    }

    private static void record(String event) {
        synchronized (events) {
            events.add(event);
        }
        Log.i("EventLogger", event);
    }
}
