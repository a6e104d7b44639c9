/*
 * Adapts a send channel into a flow collector: each emitted value goes to channel.send, so
 * emitting suspends whenever the send does.
 */
package app.coroutines.flow;

import kotlinx.coroutines.channels.SendChannel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ChannelCollector implements FlowCollector {
    public final SendChannel channel;

    public ChannelCollector(SendChannel suspendCollector) {
        this.channel = suspendCollector;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object send = this.channel.send(obj, continuation);
        // The suspension marker is passed back unchanged so the caller suspends too; any other
        // send result means the value was delivered, and emit reports Unit.
        if (send == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return send;
        }
        return Unit.INSTANCE;
    }
}
