/*
 * Waits 450 ms, then switches to the main thread and runs PlaylistLoadCoroutine with the display
 * fragment and the given song list.
 */
package app.ui.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

suspend fun PlayListDisplayFragment.loadPlayListCoroutine(_list : List<MusicItem>)
{
    delay(450)

    withContext(Dispatchers.Main) {
        PlaylistLoadCoroutine(this@loadPlayListCoroutine, _list, null).invokeSuspend(Unit)
    }
}
