/*
 * A suspend block that calls one Function0 callback when it runs and completes with Unit; it holds
 * no other state and never suspends.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.android.gms.internal.ads.ff1;
import kotlin.Unit;

public final class DeferredCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public DeferredCallbackCoroutine(final Function0 callback, final Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(o);
        // The callback runs in the context of the scope that launched the block; anything it
        // throws propagates and fails that coroutine.
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Only the continuation is new; the callback reference is shared with this instance.
        return new DeferredCallbackCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // The block is copied onto the continuation and run straight away; Unit is always returned
        // to the caller.
        final DeferredCallbackCoroutine deferredCallbackCoroutine = (DeferredCallbackCoroutine)this.create((Object)p0, (Continuation)p1);
        final Unit value = Unit.INSTANCE;
        deferredCallbackCoroutine.invokeSuspend(value);
        return value;
    }
}
