// Stand-in for the Firebase analytics connector (Firebase can't be had here).
package analytics;

public interface AnalyticsConnector {
}
