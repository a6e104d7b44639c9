/*
 * Saves one playlist item through the shared repository, creating the repository on first use. It
 * then runs onDone on the main thread once the update call has returned.
 */
package app.viewmodel

import app.music.playlist.PlaylistRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

class SaveItemLambda(
    private val item: PlayListItem,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (PlaylistRepository.instance == null)
            PlaylistRepository.instance = PlaylistRepository()
        val repo = PlaylistRepository.instance
        if (repo != null) {
            repo.updatePlaylistItem(item)
        }
        // Running onDone on Dispatchers.Main lets it touch views, and invoke returns only after
        // onDone has finished.
        withContext(Dispatchers.Main) { onDone() }
    }
}
