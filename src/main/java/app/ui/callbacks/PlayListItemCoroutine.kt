/*
 * Waits 450 ms, then switches to the main thread and runs PlaylistItemCoroutine with the display
 * fragment and the chosen playlist item.
 */
package app.ui.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

suspend fun PlayListDisplayFragment.playListItemCoroutine(item: PlayListItem)
{
    delay(450)

    withContext(Dispatchers.Main) {
        PlaylistItemCoroutine(this@playListItemCoroutine, item, null).invokeSuspend(Unit)
    }
}
