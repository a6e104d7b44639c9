/*
 * Toggles a song's favourite flag in memory and passes the changed item to AddToFavoritePersist
 * for saving.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

class AddToFavoriteAction(private val musicItem: MusicItem) {
    fun run() {
        musicItem.isFavourite = !musicItem.isFavourite
        // The save runs in an IO coroutine, so run returns before the write completes.
        CoroutineScope(Dispatchers.IO).launch {
            AddToFavoritePersist(musicItem).run()
        }
    }
}
