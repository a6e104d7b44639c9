/*
 * A continuation that forwards every resume to a delegate but reports its own context. It takes
 * part in the debugger's stack-frame chain only by linking to the delegate's frame.
 */
package app.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class ContinuationWrapper implements Continuation, CoroutineStackFrame {
    public final CoroutineContext context;
    public final Continuation delegate;

    public ContinuationWrapper(Continuation continuation, CoroutineContext coroutineContext) {
        this.delegate = continuation;
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineContext getContext() {
        // The substituted context is returned instead of the delegate's, so code running under
        // this continuation sees this context.
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // The frame chain continues through the delegate only if it is itself a stack frame;
        // otherwise the chain ends here.
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        // This wrapper adds no source location of its own to stack traces.
        return null;
    }
}
