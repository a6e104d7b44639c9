/*
 * A coroutine context that carries a throwable next to a wrapped context, and answers every
 * lookup, fold and combination from that wrapped context.
 */
package app.coroutines.flow;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext delegate;
    /**
     * Stored with the context for callers that read it; none of the context operations here use
     * it.
     */
    public final Throwable error;

    public ExceptionContext(CoroutineContext coroutineContext, Throwable th) {
        this.delegate = coroutineContext;
        this.error = th;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final Object fold(Object obj, Function2 coroutineBlock) {
        return this.delegate.fold(obj, coroutineBlock);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // The result comes from the delegate alone, so adding or removing elements returns a
        // context that is no longer an ExceptionContext and no longer holds error.
        return this.delegate.plus(coroutineContext);
    }
}
