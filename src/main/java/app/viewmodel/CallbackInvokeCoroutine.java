/*
 * A suspend block that invokes a single Function0 callback once when launched and completes with
 * Unit, with no suspension point in between.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.android.gms.internal.ads.ff1;
import kotlin.Unit;

public final class CallbackInvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public CallbackInvokeCoroutine(final Function0 callback, final Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Each call copies the block onto the given continuation and runs it synchronously; the
        // caller always receives Unit.
        final CallbackInvokeCoroutine callbackInvokeCoroutine = (CallbackInvokeCoroutine)this.create((Object)p0, (Continuation)p1);
        final Unit value = Unit.INSTANCE;
        callbackInvokeCoroutine.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(o);
        // The callback runs in the launching coroutine's context; an exception it throws
        // propagates out of invokeSuspend and fails the coroutine.
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The continuation is the only new state; every copy holds the same callback reference.
        return new CallbackInvokeCoroutine(this.callback, continuation);
    }
}
