package app.albums;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

/**
 * Writes one playlist in a transaction. kind 0 updates the row with the item's name and returns
 * the number of rows changed; kind 1 inserts it and returns the new row id.
 */
public final class PlaylistItemUpdateCallable implements Callable {
    public final int kind;
    public final AlbumsBinding dao;
    public final PlayListItem item;

    public PlaylistItemUpdateCallable(AlbumsBinding dao, PlayListItem item, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.item = item;
    }

    @Override
    public final Object call() {
        RoomDatabase database = (RoomDatabase) this.dao.rootView;
        database.beginTransaction();
        try {
            Object result;
            if (this.kind == 0) {
                result = Integer.valueOf(((EntityDeletionOrUpdateAdapter) this.dao.recyclerView).handle(this.item));
            } else {
                result = Long.valueOf(((EntityInsertionAdapter) this.dao.folderCount).insertAndReturnId(this.item));
            }
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
