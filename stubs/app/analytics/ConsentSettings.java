// Stand-in for a part of Firebase measurement (Firebase can't be had here): consent settings. No consent can be asked for
// here, so none is granted.
package app.analytics;

public final class ConsentSettings {
    public static ConsentSettings parse(int source, String value) {
        return new ConsentSettings();
    }

    public final boolean isGranted(ConsentKind kind) {
        return false;
    }
}
