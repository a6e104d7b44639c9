/*
 * Runs a song update as one Room transaction: call opens a transaction on the DAO's database,
 * hands the item to the DAO's update adapter, marks the transaction successful and ends it in a
 * finally block.
 */
package app.albums;

import androidx.room.EntityDeletionOrUpdateAdapter;

import java.util.concurrent.Callable;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/**
 * Updates one song's row (found by id) in a transaction; returns the number of rows changed.
 */
public final class MusicItemUpdateCallable implements Callable {
    public final int kind;
    public final MusicItemDao dao;
    public final MusicItem item;

    public MusicItemUpdateCallable(MusicItemDao dao, MusicItem item, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.item = item;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            // handle returns how many rows the adapter changed, so zero means no row matched the
            // item.
            Integer changed = Integer.valueOf(((EntityDeletionOrUpdateAdapter) this.dao.updateAdapter).handle(this.item));
            // Without this mark, endTransaction rolls the update back.
            this.dao.database.setTransactionSuccessful();
            return changed;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
