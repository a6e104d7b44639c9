package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsDisplayFragment

/**
 * Waits 350 ms, then shows the songs on the album songs screen (SongsDisplayLoader) on the main
 * thread. Cancelling during the wait drops the update.
 */
suspend fun songsDelayedUpdate(fragment: SongsDisplayFragment, songs: List<*>) {
    delay(350L)
    withContext(Dispatchers.Main, SongsDisplayLoader(fragment, songs, null) as suspend CoroutineScope.() -> Any?)
}
