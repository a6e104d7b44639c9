package app.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.coroutines.CancellableContinuationImpl;

public final class ExceptionHandlingCoroutine extends CancellableContinuationImpl {
    public ExceptionHandlingCoroutine(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean handleCause(Throwable th) {
        // Handling a cause means cancelling with it, and the outcome of cancelWith is reported as
        // handled or not.
        return cancelWith(th);
    }
}
