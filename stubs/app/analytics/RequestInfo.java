// Stand-in for a part of Firebase measurement (Firebase can't be had here): the app metadata that a measurement request carries.
package app.analytics;

public final class RequestInfo {
}
