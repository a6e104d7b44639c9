package app.coroutines.flow;

import channels.SuspendCollector;
import context.Continuation;
import flow.FlowSink;
import intrinsics.CoroutineSingletons;
import listeners.UnitValue;

/**
 * Bridges a flow to a channel. Each emitted value is sent, and the emitter suspends when the send
 * suspends.
 */
public final class ChannelCollector implements FlowSink {
    public final SuspendCollector channel;

    public ChannelCollector(SuspendCollector suspendCollector) {
        this.channel = suspendCollector;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object send = this.channel.send(obj, continuation);
        // The suspension marker must reach the caller unchanged. Any other send result is reported
        // as Unit.
        if (send == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return send;
        }
        return UnitValue.value;
    }
}
