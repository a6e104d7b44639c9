/*
 * Runs a Room playlist query on the DAO's database and turns cursor rows into PlayListItem
 * objects. call looks up the five column indexes once. It then either collects every row (kind 0)
 * or reads only the first. readPlaylist turns one row into an item and is used by both paths. The
 * cursor is closed after each run, while releasing the query object is split between call and
 * finalize by kind.
 */
package app.albums;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

/**
 * Playlist queries. kind 0 reads a list of playlists (a column left out of the query reads as
 * null, or 0 for count), kind 1 and kind 2 read the first matching playlist or null. Kinds 0 and
 * 1 back a LiveData, which runs the query again on each change, so their query is released only
 * in finalize; kind 2 runs once and releases it at once.
 */
public final class PlaylistQueryCallable implements Callable {
    public final int kind;
    public final AlbumsBinding dao;
    public final RoomSQLiteQuery query;

    public PlaylistQueryCallable(AlbumsBinding dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // false asks for no copied cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query((RoomDatabase) this.dao.rootView, this.query, false, null);
        try {
            // getColumnIndex gives -1 for a column the query does not return, and readPlaylist
            // checks for that value.
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndex(cursor, "description");
            int countIndex = CursorUtil.getColumnIndex(cursor, "count");
            int songsIndex = CursorUtil.getColumnIndex(cursor, "songs");
            int albumArtUriIndex = CursorUtil.getColumnIndex(cursor, "albumArtUri");
            if (this.kind == 0) {
                // The list is sized to the row count, so a 3-row result starts with capacity 3.
                ArrayList<PlayListItem> playlists = new ArrayList<PlayListItem>(cursor.getCount());
                while (cursor.moveToNext()) {
                    playlists.add(readPlaylist(cursor, nameIndex, descriptionIndex, countIndex, songsIndex, albumArtUriIndex));
                }
                return playlists;
            }
            // An empty result makes moveToFirst false, so kinds 1 and 2 return null.
            if (cursor.moveToFirst()) {
                return readPlaylist(cursor, nameIndex, descriptionIndex, countIndex, songsIndex, albumArtUriIndex);
            }
            return null;
        } finally {
            cursor.close();
            if (this.kind == 2) {
                this.query.release();
            }
        }
    }

    public static PlayListItem readPlaylist(Cursor cursor, int nameIndex, int descriptionIndex, int countIndex, int songsIndex, int albumArtUriIndex) {
        String name = nameIndex == -1 ? null : cursor.getString(nameIndex);
        String description = (descriptionIndex == -1 || cursor.isNull(descriptionIndex)) ? null : cursor.getString(descriptionIndex);
        int count = countIndex == -1 ? 0 : cursor.getInt(countIndex);
        List<MusicItem> songs = null;
        // songs is stored as one string column, and the database's type converter rebuilds the
        // MusicItem list from it; a NULL or absent column leaves songs null.
        if (songsIndex != -1 && !cursor.isNull(songsIndex)) {
            songs = musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.RoomDatabase.typeConverters.toMusicItemList(cursor.getString(songsIndex));
        }
        String albumArtUri = (albumArtUriIndex == -1 || cursor.isNull(albumArtUriIndex)) ? null : cursor.getString(albumArtUriIndex);
        return new PlayListItem(name, description, count, songs, albumArtUri);
    }

    @Override
    public final void finalize() throws Throwable {
        // Kind 2 already released its query in call, so it is skipped here to avoid a second
        // release.
        if (this.kind != 2) {
            this.query.release();
        }
        super.finalize();
    }
}
