// Stand-in for a part of Firebase measurement (Firebase can't be had here): its session store, which holds nothing here.
package app.analytics;

public final class SessionStore {
    public final Object lookup(String key) {
        return null;
    }
}
