/*
 * Starts MusicItemsLiveDataLoader asynchronously in the caller's scope, then switches to the main
 * dispatcher and passes the pending result and the callback to observeFlowLiveData.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.processLoaderData(
    owner: LifecycleOwner,
    callback: (Any?) -> Unit
) {
    val deferred: Deferred<LiveData<Any?>?> = async(block = MusicItemsLiveDataLoader(2, null) as suspend CoroutineScope.() -> LiveData<Any?>?)

    // LiveData observers must be registered on the main thread, so the observing step runs there.
    withContext(Dispatchers.Main) {
        observeFlowLiveData(deferred, owner, callback)
    }
}
