package app.ui.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.music.playlist.PlaylistRepository
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayerFragment

/**
 * Creates the playlist repository if it is missing, and checks whether the path is a favourite on
 * the caller's dispatcher. A missing repository counts as not a favourite, and taskCallback always
 * receives the result on the main thread.
 */
suspend fun PlayerFragment.playerCheckLambda(
    path: String
) {
    if (PlaylistRepository.instance == null)
        PlaylistRepository.instance = PlaylistRepository()
    val res = PlaylistRepository.instance?.isFavourite(path) ?: false
    withContext(Dispatchers.Main) {
        taskCallback(res)
    }
}
