/*
 * Hands an element a channel failed to deliver to that channel's onUndeliveredElement handler,
 * unwrapping ResultWrapper values unless kind is 0.
 */
package app.channels

import coroutines.Undelivered
import kotlin.coroutines.CoroutineContext

class CancellationAdapter(private val kind: Int, private val receiver: Any?) : Function3<Throwable, Any?, CoroutineContext, Unit> {

    override fun invoke(cause: Throwable, element: Any?, context: CoroutineContext) {
        when (kind) {
            // Kind 0 passes the element as is; the receiver must be a ChannelImpl with a handler
            // set.
            0 -> Undelivered.callUndelivered((receiver as ChannelImpl<*>).onUndeliveredElement!!, element, context)
            // A closed/failed result carries no element to deliver
            else -> Undelivered.callUndelivered((receiver as ChannelImpl<*>).onUndeliveredElement!!, (if ((element as ResultWrapper).value is ClosedToken) null else element.value)!!, context)
        }
    }
}
