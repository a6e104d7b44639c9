package app.coroutines;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;

/**
 * Forwards every dispatch call unchanged to the wrapped dispatcher and changes only what toString
 * returns.
 */
public final class NamedDispatcher extends CoroutineDispatcher implements Delay {
    public final Delay delay;
    public final CoroutineDispatcher dispatcher;
    public final String name;

    public NamedDispatcher(CoroutineDispatcher coroutineDispatcher, String str) {
        Delay delay;
        this.dispatcher = coroutineDispatcher;
        this.name = str;
        if (coroutineDispatcher instanceof Delay) {
            delay = (Delay) coroutineDispatcher;
        } else {
            delay = null;
        }
        // Delay calls go to the wrapped dispatcher when it implements d0_2, otherwise to
        // rd.a0_2.a.
        this.delay = delay == null ? rd.a0_2.a : delay;
    }

    @Override
    public final void d(long j10, kotlinx.coroutines.CancellableContinuationImpl cancellableContinuation) {
        this.delay.d(j10, cancellableContinuation);
    }

    @Override
    public final void i(CoroutineContext coroutineContext, Runnable runnable) {
        this.dispatcher.i(coroutineContext, runnable);
    }

    @Override
    public final void n(CoroutineContext coroutineContext, Runnable runnable) {
        this.dispatcher.n(coroutineContext, runnable);
    }

    @Override
    public final boolean o(CoroutineContext coroutineContext) {
        return this.dispatcher.o(coroutineContext);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
