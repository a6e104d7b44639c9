/*
 * Room insertion adapter that turns one PlayListItem into a row of the PlaylistItems table.
 * createQuery gives the statement, and bind fills its five placeholders in the same order as the
 * column list, storing null fields as SQL NULL.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.albums.AlbumsBinding;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

/**
 * Insertion adapter of the playlist DAO. A playlist with a name already stored replaces it. The
 * songs list goes through the database's shared type converter.
 */
public final class EntityAdapter extends EntityInsertionAdapter<PlayListItem> {
    public final int kind;
    public final AlbumsBinding dao;

    public EntityAdapter(AlbumsBinding dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `PlaylistItems` (`name`,`description`,`count`,`songs`,`albumArtUri`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PlayListItem entity) {
        // The name is bound with no null check, so a playlist must have a name.
        statement.bindString(1, entity.getName());
        if (entity.getDescription() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getDescription());
        }
        statement.bindLong(3, entity.getCount());
        // The song list is stored as one text column; when the converter returns null, the column
        // gets NULL rather than a string.
        String songs = musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.RoomDatabase.typeConverters.fromMusicItemList(entity.getAllSongs());
        if (songs == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, songs);
        }
        if (entity.getAlbumArtUri() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getAlbumArtUri());
        }
    }
}
