package app.coroutines.flow;

import channels.BufferOverflow;
import context.CoroutineContext;
import flow.Flow;

public interface FusibleFlow extends Flow {
    /**
     * Returns a flow with the given context, capacity i and overflow policy applied.
     */
    Flow fuse(CoroutineContext context, int i, BufferOverflow bufferOverflow);
}
