/*
 * Fetches a playlist's songs on the IO dispatcher with playlistSongsCoroutine, waits for them, and
 * passes a non-empty result to shareSongs in the calling coroutine; an empty playlist shares
 * nothing.
 */
package app.ui.callbacks

import android.content.Context
import app.util.shareSongs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

suspend fun CoroutineScope.addPlaylistSongsCoroutine(context: Context, item: PlayListItem) {
    val deferred = async(Dispatchers.IO) { item.playlistSongsCoroutine() }
    val songs = deferred.await()
    if (songs.isNotEmpty()) {
        shareSongs(context, songs as List<MusicItem>)
    }
}
