/*
 * Describes a version-6 Room schema of three tables (favourites, MusicItems, PlaylistItems) to
 * RoomOpenHelper, which calls these hooks as the database is created, opened, migrated or
 * destructively rebuilt. Creation and validation must agree: each column declared in the CREATE
 * statements is checked again, with the same type, nullability and key position, when the schema
 * is validated. The lifecycle hooks pass each event on to callback lists held by the
 * RoomDatabase_Impl instance. Opening also hands the connection to that object before its
 * invalidation tracker starts.
 */
package app.music.playlist;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.RoomDatabase_Impl;

public final class RoomSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Database object whose connection and callback lists the hooks below read and update; it is
     * fixed at construction.
     */
    public final RoomDatabase_Impl database;

    public RoomSchemaDelegate(RoomDatabase_Impl roomDatabase_Impl) {
        // Schema version handed to RoomOpenHelper; a stored database at another version is
        // migrated rather than simply opened.
        super(6);
        this.database = roomDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets each statement run on a file that already has the table without
        // raising an error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favourites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL)");
        // id is declared last yet is still the AUTOINCREMENT primary key; path, both art URIs,
        // genreName, genreId, isAdded, folderPath, type, folderName and viewType are the only
        // nullable columns, matching the false not-null flags in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MusicItems` (`title` TEXT NOT NULL, `trackNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `path` TEXT, `albumName` TEXT NOT NULL, `artistId` INTEGER NOT NULL, `artistName` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `albumArtUri` TEXT, `albumMainArtUri` TEXT, `genreName` TEXT, `genreId` INTEGER, `isAdded` INTEGER, `isFavourite` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `folderPath` TEXT, `type` TEXT, `playCount` INTEGER NOT NULL, `folderName` TEXT, `viewType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // PlaylistItems is keyed by its name text, so two playlists cannot share a name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistItems` (`name` TEXT NOT NULL, `description` TEXT, `count` INTEGER NOT NULL, `songs` TEXT, `albumArtUri` TEXT, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps the master table at one row, overwriting the
        // stored hash if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9be4535863f4927700352cee7067814')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `favourites`");
        db.execSQL("DROP TABLE IF EXISTS `MusicItems`");
        db.execSQL("DROP TABLE IF EXISTS `PlaylistItems`");
        // Callbacks hear of the destructive migration after the drops, so the tables are already
        // gone; a null list skips notification.
        List list = RoomDatabase_Impl.callbacksOf(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Room calls this after createAllTables, so callbacks can already write to the new tables;
        // a null list skips them.
        List list = RoomDatabase_Impl.callbackListOf(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        RoomDatabase_Impl roomDatabase_Impl = this.database;
        // The connection is stored on the database object first, so it is in place before the
        // invalidation tracker is set up and the open callbacks run.
        RoomDatabase_Impl.setDatabase(roomDatabase_Impl, db);
        roomDatabase_Impl.internalInitInvalidationTracker(db);
        List list = RoomDatabase_Impl.databaseCallbacksOf(roomDatabase_Impl);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are removed before migration statements run, so those
        // statements do not fire them.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap hashMap = new HashMap(2);
        // Column arguments are name, SQL type, not-null flag, primary-key position (1 for the
        // single key column, 0 otherwise) and default value.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        TableInfo tableInfo = new TableInfo("favourites", hashMap, new HashSet(0), new HashSet(0));
        // TableInfo.read loads the table as it exists in the open database; equals compares it
        // with the expected columns and the empty foreign-key and index sets.
        TableInfo read = TableInfo.read(db, "favourites");
        if (!tableInfo.equals(read)) {
            // The first mismatching table ends validation. For example, a favourites table whose
            // path allows NULL fails here, and MusicItems is never checked.
            return new RoomOpenHelper.ValidationResult(false, "favourites(musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.FavouriteItem).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        // Capacity 24 matches the 24 MusicItems columns put below.
        HashMap hashMap2 = new HashMap(24);
        hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap2.put("trackNumber", new TableInfo.Column("trackNumber", "INTEGER", true, 0, null, 1));
        hashMap2.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        hashMap2.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        hashMap2.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", true, 0, null, 1));
        hashMap2.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        hashMap2.put("albumName", new TableInfo.Column("albumName", "TEXT", true, 0, null, 1));
        hashMap2.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 0, null, 1));
        hashMap2.put("artistName", new TableInfo.Column("artistName", "TEXT", true, 0, null, 1));
        hashMap2.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
        hashMap2.put("albumArtUri", new TableInfo.Column("albumArtUri", "TEXT", false, 0, null, 1));
        hashMap2.put("albumMainArtUri", new TableInfo.Column("albumMainArtUri", "TEXT", false, 0, null, 1));
        hashMap2.put("genreName", new TableInfo.Column("genreName", "TEXT", false, 0, null, 1));
        hashMap2.put("genreId", new TableInfo.Column("genreId", "INTEGER", false, 0, null, 1));
        hashMap2.put("isAdded", new TableInfo.Column("isAdded", "INTEGER", false, 0, null, 1));
        hashMap2.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, 1));
        hashMap2.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        hashMap2.put("folderPath", new TableInfo.Column("folderPath", "TEXT", false, 0, null, 1));
        hashMap2.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        hashMap2.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, 1));
        hashMap2.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, 1));
        hashMap2.put("viewType", new TableInfo.Column("viewType", "TEXT", false, 0, null, 1));
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        TableInfo tableInfo2 = new TableInfo("MusicItems", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo read2 = TableInfo.read(db, "MusicItems");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, "MusicItems(musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        HashMap hashMap3 = new HashMap(5);
        hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        hashMap3.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap3.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        hashMap3.put("songs", new TableInfo.Column("songs", "TEXT", false, 0, null, 1));
        hashMap3.put("albumArtUri", new TableInfo.Column("albumArtUri", "TEXT", false, 0, null, 1));
        TableInfo tableInfo3 = new TableInfo("PlaylistItems", hashMap3, new HashSet(0), new HashSet(0));
        TableInfo read3 = TableInfo.read(db, "PlaylistItems");
        // Success comes only when all three tables match, since any earlier mismatch has already
        // returned; the message is then null.
        if (tableInfo3.equals(read3)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "PlaylistItems(musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
    }
}
