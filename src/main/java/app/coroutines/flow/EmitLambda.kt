package app.coroutines.flow

import kotlinx.coroutines.flow.FlowCollector

/** Forwards every received value to the collector. */
class EmitLambda(
    private val state: FlowCollector<Any?>
) : suspend (Any?) -> Unit {
    override suspend fun invoke(received: Any?) {
        // Returns only after the collector's emit completes for this value.
        state.emit(received)
    }
}
