/*
 * Waits 200 ms, then runs PlaylistProgressJob for this fragment on the main dispatcher;
 * cancellation during the wait skips the job.
 */
package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PlaylistFragment.runProgressJobDelayed() {
    val self: PlaylistFragment = this@runProgressJobDelayed
    delay(200L)
    withContext(Dispatchers.Main, PlaylistProgressJob(self, null) as suspend CoroutineScope.() -> Any?)
}
