// Stand-in for a part of Firebase measurement (Firebase can't be had here): its manager. Nothing is stored here: consent is
// never granted and no app instance has an id.
package app.analytics;

import android.os.Bundle;

public final class MeasurementManager {
    public final SessionStore sessionStore = new SessionStore();
    private final Logger logger = new Logger();

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public final void prepare() {
    }

    public final Bundle getBundle(String appId) {
        return new Bundle();
    }

    public final ConsentSettings getConsent(String appId) {
        return new ConsentSettings();
    }

    public final Instance resolveInstance(AppInstanceRequest request) {
        return new Instance();
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public static final class Instance {
        public final String getAppInstanceId() {
            return null;
        }
    }
}
