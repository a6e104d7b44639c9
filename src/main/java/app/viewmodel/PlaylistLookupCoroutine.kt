/*
 * Looks up a playlist item by name through the shared PlaylistRepository instance, creating that
 * instance first if none exists. It then posts the result to the view model's playlistLiveData.
 */
package app.viewmodel

import app.music.playlist.PlaylistRepository
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

suspend fun PlaylistViewModel.findPlaylist(
    name: String
) {
    val liveData = playlistLiveData

    val item: PlayListItem? =
        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = PlaylistRepository()

            val repo: PlaylistRepository? = PlaylistRepository.instance
            repo?.getPlaylistItem(name)
        } else {
            val repo: PlaylistRepository? = PlaylistRepository.instance
            repo?.getPlaylistItem(name)
        }

    // postValue can be called off the main thread, and when no item is found, null is posted.
    liveData.postValue(item)
}
