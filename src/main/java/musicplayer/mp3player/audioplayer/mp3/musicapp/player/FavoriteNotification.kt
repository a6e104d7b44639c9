/*
 * Toggles whether a song, matched by file path, belongs to the named playlist, and sets the
 * player's and the song's favourite flags to match. It then saves the song and the playlist
 * through the shared repository and rebuilds the notification on the main thread.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player

import android.util.Log
import app.music.playlist.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

class FavoriteNotification(private val name: String, private val player: MusicPlayer, private val musicItem: MusicItem) {
    suspend fun run() {
        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = PlaylistRepository()
        }
        val item = PlaylistRepository.instance?.getPlaylistItem(name)

        Log.d("addToFavorite", "addToFavorite: " + item)
        // A missing playlist or song list becomes a fresh empty list, so the add branch still sets
        // both flags.
        val list: MutableList<MusicItem>? = if (item?.allSongs == null) arrayListOf() else item.allSongs
        val pos = list?.find { data -> data.path == musicItem.path }

        if (pos == null) {
            player.isFavorite = true
            list?.add(musicItem)
            musicItem.isFavourite = true
        } else {
            player.isFavorite = false

            // Removes every entry with this path, not only the first match.
            val iterator: MutableIterator<MusicItem> = list!!.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().path == musicItem.path) {
                    iterator.remove()
                    musicItem.isFavourite = false
                }
            }
        }
        // The song's mark is what the Favourites tab lists.
        PlaylistRepository.instance?.updateMusicItem(musicItem)
        // Count is taken from the edited list so it stays equal to the number of songs saved.
        if (list != null) {
            item?.allSongs = list
            item?.count = list.size
            if (PlaylistRepository.instance == null) {
                PlaylistRepository.instance = PlaylistRepository()
            }
            PlaylistRepository.instance?.updatePlaylistItem(item)
        }
        withContext(Dispatchers.Main) {
            FavoriteNotificationUpdate(player).run()
        }
    }
}
