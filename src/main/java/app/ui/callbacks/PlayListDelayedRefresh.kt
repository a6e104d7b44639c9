/*
 * Waits 450 ms, then runs PlayListDisplaySecondCoroutine's body on the main dispatcher; cancelling
 * during the delay skips it.
 */
package app.ui.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment

// Waits briefly, then continues on the main thread.
suspend fun playListDelayedRefresh(fragment: PlayListDisplayFragment) {
    delay(450L)
    withContext(Dispatchers.Main) {
        PlayListDisplaySecondCoroutine(fragment, null).invokeSuspend(Unit)
    }
}
