/*
 * Declares the Room database over three entity tables at schema version 6, with DAO getters that
 * RoomDatabase_Impl provides. Because exportSchema is false, no schema file is written at build
 * time.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB;

import androidx.room.Database;
import androidx.room.TypeConverters;

import converters.DatabaseLock;

import app.albums.AlbumsBinding;
import app.albums.FavouriteDao;
import app.albums.MusicItemDao;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.FavouriteItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

/**
 * Room checks this version against the one stored on the device, so raising it needs a migration
 * or a destructive fallback set on the builder.
 */
@Database(entities = {FavouriteItem.class, MusicItem.class, PlayListItem.class}, version = 6, exportSchema = false)
@TypeConverters({DatabaseLock.class})
public abstract class RoomDatabase extends AppDatabase {

    // Shared type converter instance and singleton instance of the database
    public static final DatabaseLock typeConverters = new DatabaseLock();
    // Marked volatile so that a write made by one thread is seen by other threads without locking.
    public static volatile RoomDatabase instance;

    // Abstract methods to provide access to the database DAOs
    public abstract FavouriteDao getFavouriteDao();

    public abstract MusicItemDao getMusicItemDao();

    public abstract AlbumsBinding getPlayListDao();

}
