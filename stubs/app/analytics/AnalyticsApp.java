// Stand-in for a part of Firebase measurement (Firebase can't be had here): the measurement app object holding its service.
package app.analytics;

public final class AnalyticsApp {
    public final MeasurementService service = new MeasurementService();
}
