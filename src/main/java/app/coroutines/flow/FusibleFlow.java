/*
 * A flow that can merge a requested context, capacity and overflow policy into itself and return
 * the resulting flow.
 */
package app.coroutines.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public interface FusibleFlow extends Flow {
    Flow fuse(CoroutineContext context, int i, BufferOverflow bufferOverflow);
}
