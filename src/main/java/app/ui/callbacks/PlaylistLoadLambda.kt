package app.ui.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.music.playlist.PlaylistRepository
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

/**
 * Creates the playlist repository if it is missing and stores the fragment's playlistItem through
 * it on the caller's dispatcher. It then runs PostQueueCoroutine with the given list on the main
 * thread by calling invokeSuspend directly.
 */
suspend fun PlayListDisplayFragment.playlistLoadLambda(
    list: List<MusicItem>
) {
    if (PlaylistRepository.instance == null)
        PlaylistRepository.instance = PlaylistRepository()
    PlaylistRepository.instance?.updatePlaylistItem(playlistItem)
    withContext(Dispatchers.Main) {
        PostQueueCoroutine(this@playlistLoadLambda, list, null).invokeSuspend(Unit)
    }
}
