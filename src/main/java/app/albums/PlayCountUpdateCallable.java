/*
 * Writes a play count through the DAO's shared update statement: call acquires the statement,
 * binds the count and the id, runs it inside a transaction and, whatever happens, hands the
 * statement back for reuse.
 */
package app.albums;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Sets the play count of the song with the given id in a transaction; returns the number of rows
 * changed.
 */
public final class PlayCountUpdateCallable implements Callable {
    public final MusicItemDao dao;
    public final int playCount;
    public final int id;

    public PlayCountUpdateCallable(MusicItemDao dao, int playCount, int id) {
        this.dao = dao;
        this.playCount = playCount;
        this.id = id;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement updateStatement = (SharedSQLiteStatement) this.dao.playCountStatement;
        SupportSQLiteStatement statement = updateStatement.acquire();
        // Placeholders are filled by position: the count goes into the first and the id into the
        // second.
        statement.bindLong(1, this.playCount);
        statement.bindLong(2, this.id);
        try {
            this.dao.database.beginTransaction();
            try {
                Integer changed = Integer.valueOf(statement.executeUpdateDelete());
                this.dao.database.setTransactionSuccessful();
                return changed;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            // The statement is released after the transaction ends, and also on failure, so the
            // shared statement can be acquired again.
            updateStatement.release(statement);
        }
    }
}
