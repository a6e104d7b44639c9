// Stand-in for Firebase com.google.firebase.FirebaseApp: init(context) is initializeApp, and
// getAppContext() gives the context Firebase Messaging is looked up with.
package app.services;

import android.content.Context;

public final class ServiceLocator {
    private static Context appContext;

    private ServiceLocator() {
    }

    public static synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized Context getAppContext() {
        if (appContext == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return appContext;
    }
}
