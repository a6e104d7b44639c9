/*
 * Builds the SQL for the playlist DAO's delete and update adapters and binds one PlayListItem into
 * it, chosen by kind; any kind other than 0 gives the update. createQuery and bind must agree on
 * placeholder order, because the adapter binds each entity into the statement built from that
 * query.
 */
package app.albums;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

/**
 * Deletion (kind 0) and update (kind 1) adapters of the playlist DAO; both find the row by its
 * name. The songs list goes through the database's shared type converter.
 */
public final class SequenceGenerator extends EntityDeletionOrUpdateAdapter<PlayListItem> {
    public final int kind;
    public final AlbumsBinding dao;

    public SequenceGenerator(AlbumsBinding dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `PlaylistItems` WHERE `name` = ?";
            default:
                // OR ABORT makes a constraint conflict abort this statement with an error, rather
                // than replacing or ignoring rows.
                return "UPDATE OR ABORT `PlaylistItems` SET `name` = ?,`description` = ?,`count` = ?,`songs` = ?,`albumArtUri` = ? WHERE `name` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PlayListItem entity) {
        switch (this.kind) {
            case 0:
                statement.bindString(1, entity.getName());
                return;
            default:
                // Placeholders 1 to 5 follow the SET columns in order, and 6 is the WHERE name.
                statement.bindString(1, entity.getName());
                if (entity.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDescription());
                }
                statement.bindLong(3, entity.getCount());
                // songs is written as one string through the converter, and a null result is
                // stored as NULL.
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
                // Both the new value and the match use the item's own name, so this update keeps
                // the row's name: an item named Rock rewrites the row named Rock.
                statement.bindString(6, entity.getName());
        }
    }
}
