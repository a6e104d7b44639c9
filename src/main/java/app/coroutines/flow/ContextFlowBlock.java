package app.coroutines.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Block run in the changed context of a {@link ContextFlow}: collects the upstream flow into the
 * collector it is given.
 */
public final class ContextFlowBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContextFlow owner;
    public Object collector;
    public int label;

    public ContextFlowBlock(ContextFlow owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ContextFlowBlock block = new ContextFlowBlock(this.owner, completion);
        block.collector = value;
        return block;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ContextFlowBlock) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (this.owner.flow.collect((FlowCollector) this.collector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
