/*
 * Concrete Room database that lazily builds and caches one instance of each DAO, and wires its
 * open helper to RoomSchemaDelegate using the schema hashes that Room checks when the database
 * opens. clearAllTables wipes the same three tables that the invalidation tracker watches, so any
 * table added to the schema has to be added to both lists.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.albums.AlbumsBinding;
import app.albums.FavouriteDao;
import app.albums.MusicItemDao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.music.playlist.RoomSchemaDelegate;

public final class RoomDatabase_Impl extends RoomDatabase {
    /**
     * Each DAO field starts as null and is filled once by its getter; volatile is required for the
     * double-checked locking those getters use.
     */
    public volatile MusicItemDao musicItemDao;
    public volatile FavouriteDao favouriteDao;
    public volatile AlbumsBinding playListDao;

    // Static accessors for the protected callback list and database fields
    public static List callbacksOf(RoomDatabase_Impl impl) {
        // callbacksOf, callbackListOf and databaseCallbacksOf all return the same mCallbacks list
        // object.
        return impl.mCallbacks;
    }

    public static List callbackListOf(RoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(RoomDatabase_Impl impl, SupportSQLiteDatabase database) {
        // Assigns the protected mDatabase field directly, without going through the open helper.
        impl.mDatabase = database;
    }

    public static List databaseCallbacksOf(RoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Public here so that the schema delegate can start the invalidation tracker once the database
     * is open.
     */
    @Override
    public void internalInitInvalidationTracker(androidx.sqlite.db.SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public final AlbumsBinding getPlayListDao() {
        AlbumsBinding dao;
        // Double-checked locking: the read without a lock serves the common case, and the second
        // read under the lock stops two threads that both saw null from building two DAOs.
        AlbumsBinding cached = this.playListDao;
        if (cached != null) {
            return cached;
        } else {
            synchronized (this) {
                AlbumsBinding current = this.playListDao;
                if (current == null) {
                    cached = new AlbumsBinding(this);
                    this.playListDao = current = cached;
                }
                dao = current;
            }
            return dao;
        }
    }

    @Override
    public final FavouriteDao getFavouriteDao() {
        FavouriteDao dao;
        // Uses the same double-checked pattern as getPlayListDao.
        FavouriteDao cached = this.favouriteDao;
        if (cached != null) {
            return cached;
        } else {
            synchronized (this) {
                FavouriteDao current = this.favouriteDao;
                if (current == null) {
                    cached = new FavouriteDao(this);
                    this.favouriteDao = current = cached;
                }
                dao = current;
            }
            return dao;
        }
    }

    @Override
    public final MusicItemDao getMusicItemDao() {
        MusicItemDao dao;
        // Uses the same double-checked pattern as getPlayListDao.
        MusicItemDao cached = this.musicItemDao;
        if (cached != null) {
            return cached;
        } else {
            synchronized (this) {
                MusicItemDao current = this.musicItemDao;
                if (current == null) {
                    cached = new MusicItemDao(this);
                    this.musicItemDao = current = cached;
                }
                dao = current;
            }
            return dao;
        }
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed on the builder,
        // because the deletes and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes run in one transaction, so if any of them fails, all three tables
            // keep their rows.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `favourites`");
            _db.execSQL("DELETE FROM `MusicItems`");
            _db.execSQL("DELETE FROM `PlaylistItems`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws. The transaction is closed first, and then a full WAL
            // checkpoint copies the log into the main file so VACUUM can reclaim the freed pages.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps are empty, and observers hear only
        // about the three tables listed.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"favourites", "MusicItems", "PlaylistItems"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash is the schema identity hash and the second is the legacy hash.
        // RoomOpenHelper compares them with the ones stored on the device and fails to open on a
        // mismatch that has no migration.
        RoomOpenHelper _roomOpen = new RoomOpenHelper(config, new RoomSchemaDelegate(this), "a9be4535863f4927700352cee7067814", "eea4d05fb8f3e174765cb917ce036aef");
        SupportSQLiteOpenHelper.Configuration.Builder _helper = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _helper.name(config.name);
        _helper.callback(_roomOpen);
        SupportSQLiteOpenHelper.Configuration _configuration = _helper.build();
        // The factory taken from the builder configuration opens the file named config.name, and
        // RoomOpenHelper receives its create, upgrade and open callbacks.
        return config.sqliteOpenHelperFactory.create(_configuration);
    }


    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so a new empty list is returned.
        return new ArrayList();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning none of them needs a converter supplied at build
        // time.
        HashMap result = new HashMap();
        result.put(AlbumsBinding.class, Collections.emptyList());
        result.put(MusicItemDao.class, Collections.emptyList());
        result.put(FavouriteDao.class, Collections.emptyList());
        return result;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, matching the empty list from getAutoMigrations.
        return new HashSet();
    }

}
