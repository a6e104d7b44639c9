package com.google.android.gms.internal.ads;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/**
 * Static helpers the code calls under this name, and the base of a Kotlin facade class: Guava's
 * firstNonNull and checkNotNull and Kotlin's close-after-use.
 */
public abstract class lh1 {
    /** MoreObjects.firstNonNull. */
    public static Object t(Object first, Object second) {
        return MoreObjects.firstNonNull(first, second);
    }

    /** Preconditions.checkNotNull. */
    public static Object l0(Object reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** Closeable.closeFinally: closes after use, keeping the use's own failure first. */
    public static void i(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
