package o0;

import androidx.core.util.Pools;

/**
 * Pool whose operations are synchronized on a private lock object.
 */
public final class d_2 extends Pools.SimplePool {
    /**
     * Lock for release and acquire only; other inherited methods are not wrapped.
     */
    public final Object M;

    public d_2(int maxSize) {
        super(maxSize);
        this.M = new Object();
    }

    /**
     * Runs the parent operation while holding M, so release and acquire never overlap across threads.
     */
    @Override
    public final boolean release(Object instance) {
        synchronized (this.M) {
            boolean result = super.release(instance);
            return result;
        }
    }

    @Override
    public final Object acquire() {
        synchronized (this.M) {
            Object result = super.acquire();
            return result;
        }
    }
}
