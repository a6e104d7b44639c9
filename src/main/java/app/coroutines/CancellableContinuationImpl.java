package app.coroutines;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * Resumes through one of two paths: r goes through the continuation returned by dg1.K, and s
 * resumes the delegate directly.
 */
public class CancellableContinuationImpl extends AbstractCoroutine implements CoroutineStackFrame {
    public final Continuation continuation;

    @Override
    public final boolean M() {
        return true;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.continuation;
        // The caller frame is the delegate only when it is a cd.d_2, otherwise null.
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    public CancellableContinuationImpl(Continuation delegate, CoroutineContext context) {
        super(context, true);
        this.continuation = delegate;
    }

    @Override
    public void r(Object response) {
        Continuation intercepted = dg1.K(this.continuation);

        // Both r and s wrap the value with ff1.N before resuming.
        ContinuationDispatch.resumeCancellable(ff1.N(response), intercepted);
    }

    @Override
    public void s(Object result) {
        this.continuation.resumeWith(ff1.N(result));
    }
}
