/*
 * Logs analytics events through one helper object that is created on first use and kept in a
 * static field. The helper wraps the FirebaseAnalytics instance of the application context.
 * Callers get it from getInstance and then call logScreenView with an event name. Each event
 * carries a bundle with a fixed "value" entry.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Wrapper around {@link FirebaseAnalytics} that logs events through one shared instance. */
public final class AnalyticsHelper {
    /**
     * Set by the first getInstance call and returned by every later call.
     */
    public static AnalyticsHelper instance;
    public final FirebaseAnalytics analytics;

    public AnalyticsHelper(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }

    public static AnalyticsHelper getInstance(Context context) {
        AnalyticsHelper helper = instance;
        if (helper == null) {
            // The application context is used so that the static helper does not keep a reference
            // to the Activity that was passed in.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
            helper = new AnalyticsHelper(firebaseAnalytics);
            instance = helper;
        }
        return helper;
    }

    public final void logScreenView(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("value", "On_Screen_Opened");
        n1_2 measurement = this.analytics.a;
        measurement.f(new y1_2(measurement, null, screenName, bundle, false));
    }
}
