// Stand-in for a part of Firebase measurement (Firebase can't be had here): the holder of the measurement app object.
package app.analytics;

public final class ServiceHolder {
    public final Object app = new AnalyticsApp();
}
