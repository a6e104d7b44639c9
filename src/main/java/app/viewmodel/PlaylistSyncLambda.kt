/*
 * Saves one playlist item through the shared repository. It then switches to the main thread to
 * run AddSongsToPlaylistCoroutine with the item list, the context and the completion callback.
 */
package app.viewmodel

import android.content.Context
import app.music.playlist.PlaylistRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

class PlaylistSyncLambda(
    private val item: PlayListItem,
    private val items: List<PlayListItem>,
    private val context: Context,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The shared repository is created on first use, so the update below has an instance.
        if (PlaylistRepository.instance == null)
            PlaylistRepository.instance = PlaylistRepository()
        val repo = PlaylistRepository.instance
        if (repo != null) {
            repo.updatePlaylistItem(item)
        }
        // The follow-up step starts only after updatePlaylistItem has returned.
        val finish = AddSongsToPlaylistCoroutine(items, context, onDone, null) as suspend CoroutineScope.() -> Any?
        withContext(Dispatchers.Main, finish)
    }
}
