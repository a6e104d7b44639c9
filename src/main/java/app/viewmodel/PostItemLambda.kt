/*
 * Saves a music item through the shared repository, waits 800 milliseconds, then publishes the
 * same item to the view model's updatedSong LiveData.
 */
package app.viewmodel

import app.music.playlist.PlaylistRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

class PostItemLambda(
    private val item: MusicItem,
    private val viewModel: MusicViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = item
        if (PlaylistRepository.instance == null)
            PlaylistRepository.instance = PlaylistRepository()
        val repo = PlaylistRepository.instance
        if (repo != null) {
            repo.updateMusicItem(current)
        }
        delay(800L)
        // postValue hands the value on to the main thread, so this lambda may run on any
        // dispatcher.
        viewModel.updatedSong.postValue(current)
    }
}
