// Stand-in for a part of Firebase measurement (Firebase can't be had here): the kinds of consent.
package app.analytics;

public enum ConsentKind {
    ANALYTICS_STORAGE
}
