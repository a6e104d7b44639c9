/*
 * Runs a DatabaseTask for the given name inside a Room transaction, returning without any work
 * when the repository has no DAO.
 */
package app.viewmodel

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.db.DatabaseTask
import app.music.playlist.PlaylistRepository

suspend fun deletePlayListName(name: String) {
    val repository = PlaylistRepository.instance ?: PlaylistRepository().also { PlaylistRepository.instance = it }
    val dao = repository.playlistDao ?: return
    // Suspends until the transaction finishes; its result is dropped.
    CoroutinesRoom.execute(dao.rootView as RoomDatabase, true, DatabaseTask(dao, name, 12))
}
