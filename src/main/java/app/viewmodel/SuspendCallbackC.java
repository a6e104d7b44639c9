/*
 * Turns a no-argument callback into a coroutine body that calls it once and finishes without
 * suspending. create copies the callback onto a new continuation, and invoke runs that copy with
 * Unit, so the callback runs on the dispatcher of the launching coroutine.
 */
package app.viewmodel;

import com.google.android.gms.internal.ads.ff1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SuspendCallbackC extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $callback;

    public SuspendCallbackC(Function0 unitCallback, Continuation continuation) {
        super(2, continuation);
        this.$callback = unitCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendCallbackC(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendCallbackC) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        // The callback's result is discarded, and this body always ends with Unit.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
