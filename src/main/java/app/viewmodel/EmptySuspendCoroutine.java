/*
 * A suspend block that does nothing and completes with Unit; it exists only as a coroutine body of
 * arity 2.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.ads.ff1;
import kotlin.Unit;

public final class EmptySuspendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The block is copied onto the given continuation and run once; the caller gets Unit.
        EmptySuspendCoroutine emptySuspendCoroutine = (EmptySuspendCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        emptySuspendCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        return Unit.INSTANCE;
    }

    /**
     * The arity is supplied by the caller; create always passes 2.
     */
    public EmptySuspendCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies keep no state besides the continuation.
        return new EmptySuspendCoroutine(2, continuation);
    }
}
