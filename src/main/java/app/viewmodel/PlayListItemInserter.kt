/*
 * Passes an item to the shared repository's updatePlaylistItem and then suspends for 250 ms on the
 * main dispatcher before returning.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem
import app.music.playlist.PlaylistRepository

suspend fun insertPlayListItem(item: PlayListItem) {
    val repository = PlaylistRepository.instance ?: PlaylistRepository().also { PlaylistRepository.instance = it }
    repository.updatePlaylistItem(item = item)
    // Callers resume only after this pause, which adds a fixed 250 ms to every call.
    withContext(Dispatchers.Main) {
        delay(250)
    }
}
