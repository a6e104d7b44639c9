// Stand-in for the Firebase Analytics internal measurement client: f(task) runs a queued task
// (here a logged event), and events keeps every event logged, in order. Nothing is sent anywhere.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class n1_2 {
    public final List<Event> events = new ArrayList<>();

    public void f(Runnable task) {
        task.run();
    }

    void logEvent(String origin, String name, Bundle params) {
        synchronized (events) {
            events.add(new Event(origin, name, params));
        }
        Log.i("FA", "Logging event: origin=" + (origin == null ? "app" : origin) + ",name=" + name + ",params=" + params);
    }

    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;

        Event(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }
}
