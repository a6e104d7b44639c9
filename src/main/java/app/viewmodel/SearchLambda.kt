/*
 * Starts a playlist lookup by name in the given scope and delivers its result to onResult on the
 * main thread.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SearchLambda(
    private val query: String,
    private val onResult: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // async runs the lookup concurrently; CollectLambda awaits it inside the main-thread
        // block, so onResult gets the finished value.
        val job = scope.async(block = PlaylistByNameLoader(query, null) as suspend CoroutineScope.() -> Any?)
        val finish = CollectLambda(onResult, job)
        withContext(Dispatchers.Main, finish)
    }
}
