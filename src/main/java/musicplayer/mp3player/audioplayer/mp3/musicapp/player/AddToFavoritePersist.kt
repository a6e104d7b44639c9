/*
 * Saves one song's current state through the shared PlaylistRepository, creating that repository
 * first if none exists yet.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player

import app.music.playlist.PlaylistRepository
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

class AddToFavoritePersist(private val musicItem: MusicItem) {
    suspend fun run() {
        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = PlaylistRepository()
        }
        PlaylistRepository.instance?.updateMusicItem(musicItem)
    }
}
