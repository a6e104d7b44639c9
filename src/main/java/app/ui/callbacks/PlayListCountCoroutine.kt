/*
 * Updates the fragment's playlistItem through the shared playlist repository, creating the
 * repository on first use. It then switches to the main thread and runs PlayListDisplayCoroutine
 * for the fragment.
 */
package app.ui.callbacks

import app.music.playlist.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment

suspend fun PlayListDisplayFragment.playListCountCoroutine()
{
    if (PlaylistRepository.instance == null)
        PlaylistRepository.instance = PlaylistRepository()
    val latestCount =
        PlaylistRepository.instance
            ?.updatePlaylistItem(playlistItem)
    withContext(Dispatchers.Main) {
        PlayListDisplayCoroutine(this@playListCountCoroutine, null).invokeSuspend(Unit)
    }
}
