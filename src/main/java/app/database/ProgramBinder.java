package app.database;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

/**
 * Binds a query's arguments to a framework SQLite program, through the SQLite framework's own
 * binder.
 */
public final class ProgramBinder extends FrameworkSQLiteProgram {
    public ProgramBinder(SQLiteProgram program) {
        super(program);
    }
}
