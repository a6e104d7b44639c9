/*
 * Waits 350 ms, then runs SongsLoadCoroutine for this fragment with the given list on the main
 * dispatcher; the cast to MusicItem is unchecked, and cancellation during the wait skips loading.
 */
package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsSelectionFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

suspend fun SongsSelectionFragment.loadSongsDelayed(songs: List<*>) {
    val suspendLambda = this@loadSongsDelayed
    delay(350L)
    val dispatcher = Dispatchers.Main
    val lambda = SongsLoadCoroutine(suspendLambda, songs as List<MusicItem>, null) as suspend CoroutineScope.() -> Any?
    withContext(dispatcher, lambda)
}
