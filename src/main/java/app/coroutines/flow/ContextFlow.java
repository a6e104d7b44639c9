/*
 * A channel flow that collects one upstream flow under a given context, capacity and overflow
 * policy. The create method copies it with new settings but the same upstream, which is how
 * settings are merged. When values must cross a channel, collectTo pushes each upstream value into
 * the producer through a ChannelCollector. The collect method first tries to avoid the channel
 * when capacity is -3: it collects directly when the context would not change, or switches context
 * in place when only non-interceptor elements differ. In every other case it falls back to the
 * channel path of the superclass.
 */
package app.coroutines.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import coroutines.ThreadContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import flow.SafeCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import scope.Dispatch;

import com.google.android.gms.internal.ads.dg1;

public final class ContextFlow extends ChannelFlow {
    /**
     * Upstream source; every path in this class, direct or channel-backed, ends in a collect on
     * this flow.
     */
    public final Flow flow;

    public ContextFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.flow = flow;
    }

    @Override
    public final ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Only the settings change, so fusing keeps one wrapper over the same upstream instead of
        // nesting a new one.
        return new ContextFlow(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object collectTo(ProducerScope channelProducer, Continuation continuation) {
        // The producer scope serves as the send channel, so upstream values reach the channel that
        // the superclass drains; the result is either the suspension marker or Unit.
        ChannelCollector channelCollector = new ChannelCollector(channelProducer);
        Object collect = flow.collect(channelCollector, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unitValue = Unit.INSTANCE;
        if (collect != coroutineSingletons) {
            collect = unitValue;
        }
        return collect == coroutineSingletons ? collect : unitValue;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Unit unitValue = Unit.INSTANCE;
        // Channel elision is tried only for capacity -3; any other capacity goes straight to the
        // channel-backed collect.
        if (this.capacity == -3) {
            CoroutineContext context = continuation.getContext();
            CoroutineContext coroutineContext = this.context;
            // The target context is this flow's context layered over the collector's context.
            CoroutineContext coroutineContext2 = kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(context, coroutineContext);
            // If adding this flow's context leaves the collector's context equal, nothing has to
            // change, so upstream emits straight into the caller's collector on the caller's
            // continuation.
            if (dg1.c(coroutineContext2, context)) {
                Object collect = this.flow.collect(collector, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != coroutineSingletons) {
                    collect = unitValue;
                }
                if (collect == coroutineSingletons) {
                    return collect;
                }
                return unitValue;
            }
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            // When both contexts hold the same interceptor, the upstream can run on the same
            // dispatcher with the merged context, so no channel is needed. The merged context, the
            // collector, its thread context elements and a ContextFlowBlock for this flow are
            // passed to Dispatch.withContext.
            if (dg1.c(coroutineContext2.get(interceptorKey), context.get(interceptorKey))) {
                CoroutineContext collectorContext = continuation.getContext();
                // Channel-backed and no-op collectors are used as they are; any other collector is wrapped
                FlowCollector flowCollectorSafeCollector = !(collector instanceof ChannelCollector) && !(collector instanceof NoOpCollector) ? new SafeCollector(collector, collectorContext) : collector;
                ContextFlowBlock contextFlowBlock = new ContextFlowBlock(this, null);
                Object withContext = Dispatch.withContext(coroutineContext2, flowCollectorSafeCollector, ThreadContext.threadContextElements(coroutineContext2), contextFlowBlock, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (withContext == coroutineSingletons2) {
                    return withContext;
                }
                return unitValue;
            }
        }
        // A different interceptor, or a capacity other than -3, needs the channel: the superclass
        // collect runs the upstream in a producer and relays into the collector.
        Object collect2 = super.collect(collector, continuation);
        CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
        return collect2 == coroutineSingletons3 ? collect2 : unitValue;
    }

    public final String describe() {
        // Shows the upstream first and then the superclass text for the context settings, joined
        // by an arrow.
        return this.flow + " -> " + super.toString();
    }

    @Override
    public final String toString() {
        return describe();
    }
}
