/*
 * Saves the dashboard's current playlist through PlaylistRepository when it exists and has a name,
 * creating and storing the repository singleton on first use; it must be called from a coroutine.
 */
package app.ui

import app.music.playlist.PlaylistRepository
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity

class PlaylistNameCheck(private val activity: DashboardActivity) {
    suspend fun checkCurrentPlaylist() {
        val currentPlaylist = activity.currentPlaylistItem
        if (currentPlaylist != null && currentPlaylist.name != null) {
            val playListItemRepository = PlaylistRepository.instance ?: run {
                PlaylistRepository().also { PlaylistRepository.instance = it }
            }
            playListItemRepository.updatePlaylistItem(activity.currentPlaylistItem)
        }
    }
}
