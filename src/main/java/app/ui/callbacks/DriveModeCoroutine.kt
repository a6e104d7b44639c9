/*
 * Checks the shared playlist repository, creating it on first use, to see whether a key is a
 * favourite, treating a missing answer as false. It then runs DriveModeFavouriteCoroutine on the
 * main thread with that flag.
 */
package app.ui.callbacks

import app.music.playlist.PlaylistRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.DriveModeFragment

suspend fun key_callback(key:String,fragment: DriveModeFragment)
{
    if (PlaylistRepository.instance == null)
        PlaylistRepository.instance = PlaylistRepository()
    val isFavourite = PlaylistRepository.instance?.isFavourite(key) ?: false

    withContext(Dispatchers.Main) {
        (DriveModeFavouriteCoroutine(isFavourite, fragment, null) as suspend CoroutineScope.() -> Any?)(this)
    }
}
