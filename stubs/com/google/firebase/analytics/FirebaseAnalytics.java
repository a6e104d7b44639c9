// Stand-in for Firebase Analytics com.google.firebase.analytics.FirebaseAnalytics. Field a is its
// measurement client, which keeps each logged event in memory and writes it to the log.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.n1_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final n1_2 a;

    private FirebaseAnalytics(n1_2 client) {
        this.a = client;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(new n1_2());
        }
        return instance;
    }
}
