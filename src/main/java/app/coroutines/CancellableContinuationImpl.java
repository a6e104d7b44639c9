package app.coroutines;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

/**
 * Resumes through one of two paths: r goes through the continuation returned by dg1.K, and s
 * resumes the delegate directly.
 */
public class CancellableContinuationImpl extends rd.a_2 implements cd.d_2 {
    public final ad.e_2 continuation;

    @Override
    public final boolean M() {
        return true;
    }

    @Override
    public final cd.d_2 getCallerFrame() {
        ad.e_2 continuation = this.continuation;
        // The caller frame is the delegate only when it is a cd.d_2, otherwise null.
        if (continuation instanceof cd.d_2) {
            return (cd.d_2) continuation;
        }
        return null;
    }

    public CancellableContinuationImpl(ad.e_2 delegate, ad.j_2 context) {
        super(context, true);
        this.continuation = delegate;
    }

    @Override
    public void r(Object response) {
        ad.e_2 intercepted = dg1.K(this.continuation);

        // Both r and s wrap the value with ff1.N before resuming.
        ContinuationDispatch.resumeCancellable(ff1.N(response), intercepted);
    }

    @Override
    public void s(Object result) {
        this.continuation.resumeWith(ff1.N(result));
    }
}
