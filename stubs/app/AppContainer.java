// Stand-in for the component container of the Google Mobile Ads SDK (can't be had here): it holds
// the event logger and the settings with the session id, which is unknown here.
package app;

import analytics.EventLogger;

public final class AppContainer {
    public static final AppContainer instance = new AppContainer();

    public final EventLogger eventLogger = new EventLogger();
    public final Settings settings = new Settings();

    public static final class Settings {
        public String sessionId;
    }
}
