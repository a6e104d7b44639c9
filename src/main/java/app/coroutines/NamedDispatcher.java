package app.coroutines;

import rd.d0_2;
import rd.t_2;

/**
 * Forwards every dispatch call unchanged to the wrapped dispatcher and changes only what toString
 * returns.
 */
public final class NamedDispatcher extends t_2 implements d0_2 {
    public final d0_2 delay;
    public final t_2 dispatcher;
    public final String name;

    public NamedDispatcher(t_2 coroutineDispatcher, String str) {
        d0_2 delay;
        this.dispatcher = coroutineDispatcher;
        this.name = str;
        if (coroutineDispatcher instanceof d0_2) {
            delay = (d0_2) coroutineDispatcher;
        } else {
            delay = null;
        }
        // Delay calls go to the wrapped dispatcher when it implements d0_2, otherwise to
        // rd.a0_2.a.
        this.delay = delay == null ? rd.a0_2.a : delay;
    }

    @Override
    public final void d(long j10, rd.i_2 cancellableContinuation) {
        this.delay.d(j10, cancellableContinuation);
    }

    @Override
    public final void i(ad.j_2 coroutineContext, Runnable runnable) {
        this.dispatcher.i(coroutineContext, runnable);
    }

    @Override
    public final void n(ad.j_2 coroutineContext, Runnable runnable) {
        this.dispatcher.n(coroutineContext, runnable);
    }

    @Override
    public final boolean o(ad.j_2 coroutineContext) {
        return this.dispatcher.o(coroutineContext);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
