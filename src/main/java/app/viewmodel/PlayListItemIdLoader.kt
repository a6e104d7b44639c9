/*
 * Runs a PlaylistItemUpdateCallable for one item in a Room transaction and returns its result as a
 * nullable Long, or null when the repository has no DAO.
 */
package app.viewmodel

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem
import app.music.playlist.PlaylistRepository
import app.albums.PlaylistItemUpdateCallable

internal suspend fun loadPlayListItemId(item: PlayListItem): Long? {
    // Creates and stores the shared repository on first use, so later calls reuse it.
    val repository = PlaylistRepository.instance ?: PlaylistRepository().also { PlaylistRepository.instance = it }
    val dao = repository.playlistDao ?: return null
    return CoroutinesRoom.execute(dao.rootView as RoomDatabase, true, PlaylistItemUpdateCallable(dao, item, 1)) as Long?
}
