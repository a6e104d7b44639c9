/*
 * Saves the fragment's playlist item through the shared PlaylistRepository, creating that instance
 * on first use, and then runs a PostPlaylistCoroutine on the main dispatcher with the songs.
 */
package app.ui.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.music.playlist.PlaylistRepository
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

suspend fun playListCountCoroutine2(fragment: PlayListDisplayFragment, songs: List<MusicItem?>) {
    if (PlaylistRepository.instance == null) {
        PlaylistRepository.instance = PlaylistRepository()
    }

    val repository = PlaylistRepository.instance
    if (repository != null) {
        repository.updatePlaylistItem(fragment.playlistItem)
    }

    // The repository update runs before this switch, so the main-thread step starts only after
    // updatePlaylistItem returns.
    withContext(Dispatchers.Main) {
        PostPlaylistCoroutine(fragment, songs, null).invokeSuspend(Unit)
    }
}
