/*
 * Updates a playlist's title, path and cover by running a PlayListUpdateCallable in a Room
 * transaction, logs the result, waits 250 ms, then calls the callback on the main dispatcher.
 */
package app.viewmodel

import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.music.playlist.PlaylistRepository
import storage.PlayListUpdateCallable

suspend fun updatePlayList(
    playListId: String,
    title: String,
    path: String,
    cover: String,
    callback: () -> Unit
) {
    val repository = PlaylistRepository.instance
        ?: PlaylistRepository().also { PlaylistRepository.instance = it }

    // value is null when the repository has no DAO; the log, the delay and the callback still run
    // in that case.
    val value = repository.playlistDao?.let { dao ->
        CoroutinesRoom.execute(
            dao.rootView as RoomDatabase, true, PlayListUpdateCallable(
                dao,
                title,
                path,
                cover,
                playListId
            )
        )
    }

    Log.e("updatePlayList", "updatePlayList: " + value)

    delay(250)

    withContext(Dispatchers.Main) {
        callback()
    }
}
