package o0;

import w.e_2;

/**
 * Pool whose operations are synchronized on a private lock object.
 */
public final class d_2 extends e_2 {
    /**
     * Lock for a and h only; other inherited methods are not wrapped.
     */
    public final Object M;

    public d_2(int maxSize) {
        super(maxSize, 1);
        this.M = new Object();
    }

    /**
     * Runs the parent operation while holding M, so a and h never overlap across threads.
     */
    @Override
    public final boolean a(Object instance) {
        synchronized (this.M) {
            boolean result = super.a(instance);
            return result;
        }
    }

    @Override
    public final Object h() {
        synchronized (this.M) {
            Object result = super.h();
            return result;
        }
    }
}
