package com.google.android.gms.internal.ads;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers the code calls under this name: a debug log of a message and a throwable, and
 * Kotlin's parameter null check.
 */
public final class cg1 {
    private cg1() {}

    /** Log.d(tag, message + throwable). */
    public static void v(String message, Throwable throwable, String tag) {
        Log.d(tag, message + throwable);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void q(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
