// Stand-in for a part of Firebase measurement (Firebase can't be had here): the client of the measurement service.
package app.analytics;

public final class AnalyticsClient {
    public final MeasurementContext context = new MeasurementContext();
}
