/*
 * Runs as a scoped coroutine for a waiting caller and passes its result back to that caller's
 * continuation. The stack-frame methods make the caller's frame the next link in the frame chain,
 * and this coroutine adds no stack trace element of its own.
 */
package app.coroutines;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * Resumes through one of two paths: afterCompletion goes through the continuation returned by
 * dg1.K, and afterResume resumes the delegate directly.
 */
public class CancellableContinuationImpl extends AbstractCoroutine implements CoroutineStackFrame {
    public final Continuation continuation;

    @Override
    protected final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.continuation;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        // Null when the delegate is not itself a stack frame, which ends the frame chain at this
        // coroutine.
        return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    public CancellableContinuationImpl(Continuation delegate, CoroutineContext context) {
        // Both true flags go to the AbstractCoroutine base, so it links to the parent job found in
        // context and starts out active.
        super(context, true, true);
        this.continuation = delegate;
    }

    @Override
    protected void afterCompletion(Object response) {
        Continuation intercepted = dg1.K(this.continuation);

        ContinuationDispatch.resumeCancellable(ff1.N(response), intercepted);
    }

    @Override
    protected void afterResume(Object result) {
        this.continuation.resumeWith(ff1.N(result));
    }
}
