package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** Awaits the pending result and passes it to the callback. */
class CollectLambda(
    private val onEmit: (Any?) -> Unit,
    private val downstream: Deferred<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = onEmit
        // Suspends until the result is ready. A failed result rethrows here, and the callback is
        // skipped.
        val value = downstream.await()
        current(value)
    }
}
