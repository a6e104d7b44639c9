/*
 * Waits for a deferred LiveData and, when it is not null, attaches a LiveDataObserver that wraps
 * the callback for the given lifecycle owner. A null result returns without observing anything.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.LiveDataObserver
import app.util.observeLiveData
import kotlinx.coroutines.Deferred

suspend fun observeFlowLiveData(
    liveDataDeferred: Deferred<LiveData<Any?>?>,
    lifecycleOwner: LifecycleOwner,
    callback: (Any?) -> Unit
) {
    val liveData = liveDataDeferred.await() ?: return

    liveData.observeLiveData(
        lifecycleOwner,
        LiveDataObserver(2, callback)
    )
}
