/*
 * Passes both positions to the shared repository's updatePlayCount, then runs the callback on the
 * main dispatcher and discards whatever it returns.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.music.playlist.PlaylistRepository

suspend fun reorderPlayListItem(from: Int, to: Int, callback: () -> Any?) {
    val repository = PlaylistRepository.instance ?: PlaylistRepository().also { PlaylistRepository.instance = it }
    repository.updatePlayCount(from, to)
    withContext(Dispatchers.Main) {
        callback()
    }
}
