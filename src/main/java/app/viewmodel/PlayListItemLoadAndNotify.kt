/*
 * Starts loadPlayListItemId in the given scope, waits for it, and then calls the callback on the
 * main dispatcher; the loaded id is discarded.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

suspend fun loadPlayListItemAndNotify(
    scope: CoroutineScope,
    item: PlayListItem,
    callback: () -> Unit
) {
    val job = scope.async {
        loadPlayListItemId(item)
    }

    // await rethrows any failure from the load, and the callback is then skipped.
    job.await()

    withContext(Dispatchers.Main) {
        callback()
    }
}
