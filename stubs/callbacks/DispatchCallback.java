// Stand-in for a callback of the Google Mobile Ads SDK (can't be had here) that follows a logged
// event.
package callbacks;

import analytics.EventLogger;

public final class DispatchCallback {
    public final int kind;
    public final EventLogger logger;

    public DispatchCallback(int kind, EventLogger logger) {
        this.kind = kind;
        this.logger = logger;
    }
}
