// Stand-in for a part of Firebase measurement (Firebase can't be had here): its service, holding its manager.
package app.analytics;

public final class AnalyticsService {
    public final MeasurementManager manager = new MeasurementManager();
}
