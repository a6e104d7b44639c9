/*
 * A coroutine context key that wraps one ThreadLocal. Two keys are equal only when both are
 * ThreadLocalKeys whose ThreadLocals pass dg1.c, and the hash is the ThreadLocal's own.
 */
package app.coroutines;

import com.google.android.gms.internal.ads.dg1;
import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ThreadLocalKey) && dg1.c(this.threadLocal, ((ThreadLocalKey) other).threadLocal);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the key was built with a null ThreadLocal.
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
