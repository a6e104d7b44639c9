/*
 * Runs a shared Room update statement once: binds the four strings, executes it inside a
 * transaction on the database held by the dao, and hands the statement back for reuse in every
 * case. The result is the executeUpdateDelete row count boxed as Integer.
 */
package storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.albums.AlbumsBinding;

/**
 * Renames the playlist named playListId to title and sets its description (path) and art (cover)
 * in a transaction; returns the number of rows changed.
 */
public final class PlayListUpdateCallable implements Callable {
    public final AlbumsBinding dao;
    public final String title;
    public final String path;
    public final String cover;
    public final String playListId;

    public PlayListUpdateCallable(AlbumsBinding dao, String title, String path, String cover, String playListId) {
        this.dao = dao;
        this.title = title;
        this.path = path;
        this.cover = cover;
        this.playListId = playListId;
    }

    @Override
    public final Object call() {
        // The dao's fields are cast to Room types here, before anything is bound.
        SharedSQLiteStatement updateStatement = (SharedSQLiteStatement) this.dao.topBar;
        SupportSQLiteStatement statement = updateStatement.acquire();
        // Indexes 1 to 4 must follow the order of the statement's placeholders.
        bindText(statement, 1, this.title);
        bindText(statement, 2, this.path);
        bindText(statement, 3, this.cover);
        bindText(statement, 4, this.playListId);
        RoomDatabase database = (RoomDatabase) this.dao.rootView;
        try {
            database.beginTransaction();
            try {
                Integer changed = Integer.valueOf(statement.executeUpdateDelete());
                // Marking success before endTransaction commits; an exception from the update
                // skips it and the transaction rolls back.
                database.setTransactionSuccessful();
                return changed;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to the shared slot even when the update or
            // transaction throws.
            updateStatement.release(statement);
        }
    }

    /**
     * A null value is bound as SQL NULL, any other as text.
     */
    public static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
