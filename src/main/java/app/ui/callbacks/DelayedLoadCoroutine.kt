/*
 * Suspends for 250 ms on the caller's dispatcher, then switches to the main dispatcher and runs a
 * ShowListCoroutine block with that main-thread scope as its receiver.
 */
package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

suspend fun delayedLoadCoroutine(fragment: VideosFolderFragment, songs: List<MusicItem?>) {
    delay(250L)
    withContext(Dispatchers.Main) {
        (ShowListCoroutine(fragment, songs, null) as suspend CoroutineScope.() -> Any?)(this)
    }
}
