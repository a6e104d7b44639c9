package app.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.coroutines.CancellableContinuationImpl;

public final class ExceptionHandlingCoroutine extends CancellableContinuationImpl {
    public ExceptionHandlingCoroutine(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        // Handling a cause means cancelling with it, and the outcome of cancelCoroutine is reported as
        // handled or not.
        return cancelCoroutine(th);
    }
}
