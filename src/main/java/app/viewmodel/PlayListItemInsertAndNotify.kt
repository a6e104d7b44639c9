/*
 * Saves an item through the shared repository's updatePlaylistItem, then invokes the callback on
 * the main dispatcher after that call returns.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem
import app.music.playlist.PlaylistRepository

suspend fun insertPlayListItemAndNotify(item: PlayListItem, callback: () -> Unit) {
    val repository = PlaylistRepository.instance ?: PlaylistRepository().also { PlaylistRepository.instance = it }
    repository.updatePlaylistItem(item = item)

    // The callback is skipped if updatePlaylistItem throws.
    withContext(Dispatchers.Main) {
        callback()
    }
}
