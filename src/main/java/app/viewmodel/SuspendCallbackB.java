/*
 * Wraps a no-argument callback as a coroutine body that calls it once and then finishes without
 * suspending. create copies the callback onto a new continuation, and invoke runs that copy with
 * Unit, so the callback runs on the dispatcher of the coroutine that launches it.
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

public final class SuspendCallbackB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $callback;

    public SuspendCallbackB(Function0 unitCallback, Continuation continuation) {
        super(2, continuation);
        this.$callback = unitCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendCallbackB(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendCallbackB) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        // Whatever the callback returns is ignored, and the body always finishes with Unit.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
