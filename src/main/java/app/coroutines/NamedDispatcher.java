/*
 * Wraps a coroutine dispatcher under a fixed name. dispatch, dispatchYield and isDispatchNeeded
 * pass straight to the wrapped dispatcher, the Delay methods go to the delay chosen at
 * construction, and toString returns the name.
 */
package app.coroutines;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;

public final class NamedDispatcher extends CoroutineDispatcher implements Delay {
    /**
     * Never null after construction: it is either the wrapped dispatcher itself or the default
     * delay.
     */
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
        // DefaultExecutorKt.getDefaultDelay().
        this.delay = delay == null ? DefaultExecutorKt.getDefaultDelay() : delay;
    }

    @Override
    public final void scheduleResumeAfterDelay(long j10, CancellableContinuation cancellableContinuation) {
        this.delay.scheduleResumeAfterDelay(j10, cancellableContinuation);
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // The context is forwarded unchanged, so the wrapped dispatcher sees the caller's context
        // and does not see this wrapper.
        this.dispatcher.dispatch(coroutineContext, runnable);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        this.dispatcher.dispatchYield(coroutineContext, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        return this.dispatcher.isDispatchNeeded(coroutineContext);
    }

    @Override
    public final Object delay(long time, Continuation continuation) {
        return this.delay.delay(time, continuation);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return this.delay.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public final String toString() {
        // Only the name is returned, so printing this dispatcher shows the name and not the
        // wrapped dispatcher.
        return this.name;
    }
}
