package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.music.playlist.PlaylistRepository

private suspend fun reorderPlayListItem(from: Int, to: Int, callback: () -> Unit) {
    val repository = PlaylistRepository.instance ?: PlaylistRepository().also { PlaylistRepository.instance = it }
    repository.updatePlayCount(from = from, to =  to)
    withContext(Dispatchers.Main) {
        // The callback runs on the main thread, only after the count update has returned.
        callback()
    }
}
