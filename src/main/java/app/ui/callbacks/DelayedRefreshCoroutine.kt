/*
 * Suspends for 350 ms on the caller's dispatcher, then switches to the main dispatcher and runs an
 * UpdateMusicListCoroutine block with that scope as its receiver.
 */
package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

suspend fun delayedRefreshCoroutine(fragment: AllSongsFragment, songs: List<MusicItem>) {
    delay(350L)
    withContext(Dispatchers.Main) {
        (UpdateMusicListCoroutine(fragment, songs, null) as suspend CoroutineScope.() -> Any?)(this)
    }
}
