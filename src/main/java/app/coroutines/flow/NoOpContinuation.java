package app.coroutines.flow;

import context.Continuation;
import context.CoroutineContext;
import context.EventBus;

/**
 * A shared continuation whose context is EventBus.instance. Every result or exception passed to
 * resumeWith is dropped.
 */
public final class NoOpContinuation implements Continuation {
    public static final NoOpContinuation instance = new NoOpContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EventBus.instance;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
