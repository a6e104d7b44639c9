/*
 * Calls updatePlayCount once per id, in list order, then runs the callback on the main dispatcher,
 * even for an empty list.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.music.playlist.PlaylistRepository

suspend fun reorderAll(ids: List<Int>, startIndex: Int = 0, callback: () -> Unit) {
    ids.forEach { id ->
        val repository = PlaylistRepository.Companion.instance
            ?: PlaylistRepository().also { PlaylistRepository.instance = it }
        // Example: ids [4, 7] with the default startIndex give playCount 0 for id 4, then
        // playCount 0 for id 7.
        repository.updatePlayCount(playCount = startIndex, id = id)
    }
    withContext(Dispatchers.Main) {
        callback()
    }
}
