/*
 * Reads and writes playlists, music items and favourites through Room DAOs, which are taken from
 * the shared database instance when the repository is built. Suspend methods run one-off queries
 * and updates through CoroutinesRoom. getAllPlaylists and observePlaylist return LiveData that
 * follows table changes. A missing DAO turns each call into a null result, a false answer or a
 * no-op rather than an error. Favourite edits read the playlist named Favourite, replace its song
 * list and write it back.
 */
package app.music.playlist

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.albums.AlbumsBinding
import app.albums.FavouriteDao
import app.albums.MusicItemDao
import app.albums.MusicItemUpdateCallable
import app.albums.PlayCountUpdateCallable
import app.albums.PlaylistItemUpdateCallable
import app.albums.PlaylistQueryCallable
import app.db.DatabaseTask
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.RoomDatabase
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

class PlaylistRepository {
    @JvmField var playlistDao: AlbumsBinding? = null
    @JvmField var musicItemDao: MusicItemDao? = null
    @JvmField var favouritesDao: FavouriteDao? = null
    companion object {
        /**
         * Process-wide slot that is filled only through setInstance; getInstance returns null
         * until then, and nothing here creates a repository.
         */
        @JvmField var instance: PlaylistRepository? = null
        fun getInstance(): PlaylistRepository? = instance
        fun setInstance(repository: PlaylistRepository?) { instance = repository }
    }
    /**
     * A DAO stays null when the database instance or that DAO is null, and every method below
     * checks its DAO before using it.
     */
    init {
        // Each DAO is fetched from a separately synchronized read of the database instance
        val db = synchronized(RoomDatabase.typeConverters) { RoomDatabase.instance }
        db?.playListDao?.let { dao ->
            playlistDao = dao
        }
        val db1 = synchronized(RoomDatabase.typeConverters) { RoomDatabase.instance }
        db1?.musicItemDao?.let {
            dao -> musicItemDao = dao
        }
        val db2 = synchronized(RoomDatabase.typeConverters) { RoomDatabase.instance }
        db2?.favouriteDao?.let {
            dao -> favouritesDao = dao
        }
    }

    suspend fun getPlaylistItem(name: String?): PlayListItem? {
        Log.e("getPlayListItem","getPlayListItem: $name")
        val dao = playlistDao ?: return null
        val query = RoomSQLiteQuery.acquire("SELECT * FROM PlaylistItems WHERE name=?", 1)
        // A null name binds SQL NULL, and name = NULL is never true in SQLite, so no row can
        // match.
        if (name == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, name)
        }
        val signal = createCancellationSignal()
        // Runs as a read outside a transaction; the signal lets the query be cancelled when the
        // calling coroutine is cancelled.
        return CoroutinesRoom.execute(dao.rootView as androidx.room.RoomDatabase, false, signal, PlaylistQueryCallable(dao, query, 2)) as PlayListItem?
    }

    @Suppress("UNCHECKED_CAST")
    fun getAllPlaylists(): LiveData<List<PlayListItem>?>? {
        val dao = playlistDao ?: return null
        val query = RoomSQLiteQuery.acquire("SELECT name, description, count, albumArtUri FROM PlaylistItems", 0)
        // The returned LiveData re-runs the query whenever the PlaylistItems table is invalidated,
        // so observers see inserts and updates without polling.
        return (dao.rootView as androidx.room.RoomDatabase).invalidationTracker.createLiveData(
            arrayOf("PlaylistItems"), false, PlaylistQueryCallable(dao, query, 0)
        ) as LiveData<List<PlayListItem>?>
    }

    fun observePlaylist(name: String): LiveData<PlayListItem?>? {
        Log.e("getPlayListItem","getPlayListItem: $name")
        return playlistDao?.findByName(name) as LiveData<PlayListItem?>?
    }

    suspend fun isFavourite(path: String) : Boolean {
        val dao = favouritesDao ?: return false
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM favourites WHERE path = ?", 1)
        query.bindString(1, path)
        val signal = createCancellationSignal()
        val count = CoroutinesRoom.execute(dao.database, false, signal, DatabaseTask(dao, query, 9)) as Number
        // True only for a count of exactly one: a count of 0 gives false, and so would a duplicate
        // count of 2.
        return count.toInt() == 1
    }

    //region Edit Tags
    suspend fun updatePlaylistItem(item: PlayListItem?): Int?{
        // Null when the item or the DAO is null; otherwise the Int produced by the update
        // callable, which runs inside a transaction.
        return item?.let {
            playlistDao?.let { dao ->
                CoroutinesRoom.execute(dao.rootView as androidx.room.RoomDatabase, true, PlaylistItemUpdateCallable(dao, it, 0)) as Int?
            }
        }
    }
    suspend fun updateMusicItem(item: MusicItem) {
        musicItemDao?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, MusicItemUpdateCallable(dao, item, 1)) as Int?
        }.also {
            Log.d("updateEditTags","updateMusicItem: $it")
        }
    }
    //endregion

    suspend fun updatePlayCount(playCount: Int,id: Int) {
        Log.d("updatePlayCount","updatePlayCount: ${playCount} id: ${id}")
        // As in updateMusicItem, the write runs in a transaction and the logged result is null
        // without a DAO.
        musicItemDao?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, PlayCountUpdateCallable(dao, playCount, id)) as Int?
        }.also {
            Log.d("updatePlayCount","updatePlayCount: $it")
        }
    }

    suspend fun addSongsToFavoritesPlaylist(songs: MutableList<MusicItem>, item: MusicItem) {
        saveFavouriteSongs(songs)
    }

    suspend fun removeSongFromFavoritesPlaylist(songs: MutableList<MusicItem>, item: MusicItem) {
        saveFavouriteSongs(songs)
    }

    // Stores the given songs as the Favourite playlist; without that playlist nothing is saved.
    private suspend fun saveFavouriteSongs(songs: MutableList<MusicItem>) {
        // Keeps count in step with the list: saving 3 songs sets count to 3 before the write.
        val favourite = getPlaylistItem("Favourite") ?: return
        favourite.allSongs = songs
        favourite.count = songs.size
        updatePlaylistItem(favourite)
    }
}
