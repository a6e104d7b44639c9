// Stand-in for a part of Firebase measurement (Firebase can't be had here): its context; it has no trigger URIs.
package app.analytics;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class MeasurementContext {
    private final Logger logger = new Logger();

    public final void ensureInitialized() {
    }

    public final List collectTriggerUris(Bundle bundle, RequestInfo requestInfo) {
        return Collections.emptyList();
    }

    public final Logger logger() {
        return this.logger;
    }
}
