/*
 * Returns one of several configuration values, chosen by the integer flag set at construction, and
 * also acts as a do-nothing implementation of the event, log-store and settings-parsing
 * interfaces. getValue switches on flag, fetches a shared holder through a static supplier's get
 * call and null-checks it. It then returns one of that holder's static values, boxed as Integer,
 * Boolean, Long or String. parse ignores its JSON and always builds the same backoff through
 * createBackoff, and logEvent at most writes a debug line.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.ba_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.measurement.da_2;
import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.ga_2;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.n9_2;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.v8_2;
import com.google.android.gms.internal.measurement.w8_2;
import com.google.android.gms.internal.measurement.x8_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.z9_2;

import org.json.JSONObject;

import events.EventLogger;
import logs.LogStore;
import policy.RetryPolicy;
import settings.ExponentialBackoff;
import settings.SettingsParser;
import support.LogHelper;
import app.tasks2.Interval;

public class FlagSupplier implements Tester, EventLogger, LogStore, SettingsParser {
    public static FlagSupplier instance;
    /**
     * Picks the branch getValue takes. Values 0 to 21 map to specific values, and everything else,
     * including the 23 and 26 set by the other constructors, falls to the default branch.
     */
    public int flag;

    public FlagSupplier(int i) {
        this.flag = i;
    }

    /**
     * Builds a backoff whose first argument is the current wall-clock time plus 3600000 ms, one
     * hour ahead. Every other argument is a constant, so calls differ only in that time.
     */
    public static ExponentialBackoff createBackoff(TimeSource timeSource) {
        Interval interval = new Interval(8, 4);
        RetryPolicy retryPolicy = new RetryPolicy(true, false, false);
        // Serves only as a null check: a null timeSource throws NullPointerException here, and the
        // time is then read from System.currentTimeMillis, not from timeSource.
        timeSource.getClass();
        return new ExponentialBackoff(System.currentTimeMillis() + 3600000, interval, retryPolicy, 10.0d, 1.2d, 60);
    }

    @Override
    public final Object getValue() {
        int i = this.flag;
        switch (i) {
            case 0:
                ((k8_2) (h8_2) i8_2.K.get()).getClass();
                // The Long is narrowed with an int cast, which keeps only the low 32 bits, so a
                // stored 4294967297 would come back as 1.
                return Integer.valueOf((int) ((Long) k8_2.d.a()).longValue());
            case 1:
                ((e8_2) (b8_2) c8_2.K.get()).getClass();
                return Boolean.valueOf(((Boolean) e8_2.a.a()).booleanValue());
            case 2:
                ((k8_2) (h8_2) i8_2.K.get()).getClass();
                return Integer.valueOf((int) ((Long) k8_2.v.a()).longValue());
            case 3:
                ((k8_2) (h8_2) i8_2.K.get()).getClass();
                return (String) k8_2.U.a();
            case 4:
                ((k8_2) (h8_2) i8_2.K.get()).getClass();
                return (String) k8_2.S.a();
            case 5:
                ((k8_2) (h8_2) i8_2.K.get()).getClass();
                return Long.valueOf(((Long) k8_2.i.a()).longValue());
            case 6:
                ((k8_2) (h8_2) i8_2.K.get()).getClass();
                return (String) k8_2.o0.a();
            case 7:
                ((k8_2) (h8_2) i8_2.K.get()).getClass();
                return (String) k8_2.j.a();
            case 8:
                ((k8_2) (h8_2) i8_2.K.get()).getClass();
                return Long.valueOf(((Long) k8_2.R.a()).longValue());
            case 9:
                ((k8_2) (h8_2) i8_2.K.get()).getClass();
                return Integer.valueOf((int) ((Long) k8_2.P.a()).longValue());
            case 10:
                ((k8_2) (h8_2) i8_2.K.get()).getClass();
                return Integer.valueOf((int) ((Long) k8_2.t.a()).longValue());
            case 11:
                ((k8_2) (h8_2) i8_2.K.get()).getClass();
                return Boolean.valueOf(((Boolean) k8_2.c.a()).booleanValue());
            case 12:
                ((p9_2) (q9_2) n9_2.K.get()).getClass();
                return Boolean.valueOf(((Boolean) p9_2.a.a()).booleanValue());
            case 13:
                ((x8_2) (y8_2) v8_2.K.get()).getClass();
                return Boolean.valueOf(((Boolean) x8_2.b.a()).booleanValue());
            case 14:
                ((x8_2) (y8_2) v8_2.K.get()).getClass();
                return Boolean.valueOf(((Boolean) x8_2.c.a()).booleanValue());
            case 15:
                ((ga_2) (da_2) ea_2.K.get()).getClass();
                return Boolean.valueOf(((Boolean) ga_2.a.a()).booleanValue());
            case 16:
                ((l8_2) (m8_2) j8_2.K.get()).getClass();
                return Integer.valueOf((int) ((Long) l8_2.a.a()).longValue());
            case 17:
                ((w8_2) (t8_2) u8_2.K.get()).getClass();
                return Boolean.valueOf(((Boolean) w8_2.a.a()).booleanValue());
            case 18:
                ((w8_2) (t8_2) u8_2.K.get()).getClass();
                return Boolean.valueOf(((Boolean) w8_2.b.a()).booleanValue());
            case 19:
                ((ba_2) (ca_2) z9_2.K.get()).getClass();
                return Boolean.valueOf(((Boolean) ba_2.g.a()).booleanValue());
            case 20:
                ((ba_2) (ca_2) z9_2.K.get()).getClass();
                return Boolean.valueOf(((Boolean) ba_2.e.a()).booleanValue());
            case 21:
                ((ba_2) (ca_2) z9_2.K.get()).getClass();
                return Boolean.valueOf(((Boolean) ba_2.d.a()).booleanValue());
            // Reached for any flag outside 0 to 21, negative values included.
            default:
                ((ba_2) (ca_2) z9_2.K.get()).getClass();
                return Boolean.valueOf(((Boolean) ba_2.a.a()).booleanValue());
        }
    }

    @Override
    public final void close() {
    }

    @Override
    public final String readLog() {
        // Returns null rather than an empty string, so callers of readLog must handle null.
        return null;
    }

    @Override
    public final ExponentialBackoff parse(TimeSource timeSource, JSONObject json) {
        // The JSON is not read; the result depends only on the clock, as built in createBackoff.
        return createBackoff(timeSource);
    }

    @Override
    public final void writeLog(String str, long j) {
    }

    @Override
    public final void logEvent(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for the
        // tag. The bundle itself is never used.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    public float computeScale(float a, float b) {
        // Returns 1.0 whatever the two arguments are.
        return 1.0F;
    }

    public FlagSupplier(LogHelper logHelper) {
        // The logHelper argument is not kept. The flag becomes 26, which getValue handles in its
        // default branch.
        this(26);
    }

    public FlagSupplier() {
        this(23);
    }
}
