/*
 * Static initialization builds an artificial stack trace element named after
 * ArtificialStackFrames. It also resolves two class names, each of which falls back to a fixed
 * name when the lookup yields a Result.Failure. Only DEFAULT_INDEX, set to zero, is kept in a
 * field.
 */
package app.coroutines;

import com.google.android.gms.internal.ads.ff1;

import _COROUTINE.ArtificialStackFrames;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.Result;

public abstract class StackTraceRecovery {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Throwable exception = new Exception();
        String simpleName = ArtificialStackFrames.class.getSimpleName();
        // Element 0 of a fresh exception's trace is this initializer's own frame, and the
        // artificial element copies that frame's file name and line number.
        StackTraceElement element = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());

        Object failure;
        try {
            failure = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable throwable) {
            failure = ff1.o(throwable);
        }
        String baseContinuationImplClass = (String) (failure instanceof Result.Failure ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : failure);

        Object recoveryFailure;
        try {
            recoveryFailure = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable throwable) {
            recoveryFailure = ff1.o(throwable);
        }
        String stackTraceRecoveryClass = (String) (recoveryFailure instanceof Result.Failure ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryFailure);
    }
}
