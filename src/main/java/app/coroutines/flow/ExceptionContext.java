package app.coroutines.flow;

import app.callbacks.CoroutineBlock;
import context.ContextElement;
import context.ContextKey;
import context.CoroutineContext;

/**
 * Carries an error alongside a context. Every context operation goes to the delegate, so the error
 * is not visible through get or fold.
 */
public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable error;

    public ExceptionContext(CoroutineContext coroutineContext, Throwable th) {
        this.delegate = coroutineContext;
        this.error = th;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final Object fold(Object obj, CoroutineBlock coroutineBlock) {
        return this.delegate.fold(obj, coroutineBlock);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // The result is the delegate's plus, so it no longer carries the error.
        return this.delegate.plus(coroutineContext);
    }
}
