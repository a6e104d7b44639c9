/*
 * A continuation with an empty context that ignores whatever it is resumed with; one shared
 * instance.
 */
package app.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NoOpContinuation implements Continuation {
    public static final NoOpContinuation instance = new NoOpContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Success values and failures alike are dropped without being checked.
     */
    @Override
    public final void resumeWith(Object obj) {
    }
}
