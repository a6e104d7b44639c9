package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * Resumes a continuation through its dispatcher, so that the resumed code runs where the
 * continuation's context says.
 */
public final class ContinuationDispatch {
    private ContinuationDispatch() {
    }

    public static void resumeCancellable(Object result, Continuation continuation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result, null);
    }
}
