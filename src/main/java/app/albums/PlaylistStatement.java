package app.albums;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The playlist DAO's shared statements. kind 0 deletes one playlist by name, kind 1 renames a
 * playlist and sets its description and art, kind 2 deletes every playlist.
 */
public final class PlaylistStatement extends SharedSQLiteStatement {
    public final int kind;

    public PlaylistStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM PlaylistItems WHERE name = ?";
            case 1:
                return "UPDATE PlaylistItems SET name = ?, description = ?, albumArtUri = ? WHERE name = ?";
            default:
                return "DELETE FROM PlaylistItems";
        }
    }
}
