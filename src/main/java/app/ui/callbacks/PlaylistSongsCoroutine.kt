/*
 * Looks up this PlayListItem's songs by name in the shared PlaylistRepository, creating the
 * repository first if none exists. Returns that playlist's allSongs, or an empty list when the
 * repository, the named playlist or its song list is null.
 */
package app.ui.callbacks

import app.music.playlist.PlaylistRepository
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

suspend fun PlayListItem.playlistSongsCoroutine(): List<*> {
    val self: PlayListItem = this@playlistSongsCoroutine
    if (PlaylistRepository.instance == null) {
        val newPlaylistRepository = PlaylistRepository()
        PlaylistRepository.instance = newPlaylistRepository
    }
    val playlistRepository = PlaylistRepository.instance
    if (playlistRepository == null) {
        return emptyList<Any?>()
    }
    val playlist = playlistRepository.getPlaylistItem(self.name)
    if (playlist != null) {
        val allSongs = playlist.allSongs
        if (allSongs != null) {
            return allSongs
        }
    }
    return emptyList<Any?>()
}
