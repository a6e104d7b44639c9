package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import com.google.android.gms.internal.ads.dg1;

import app.callbacks.QueryCallback;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
  /**
   * Selects the newCursor branch: 0 needs target to be a SupportSQLiteQuery, and any other value needs a
   * QueryCallback.
   */
  public final int type;
  public final Object target;


  public CursorFactoryAdapter(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  // Type 0 binds the target query's arguments itself; any other type hands cursor creation to the target callback
  @Override
  public Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String editTable, SQLiteQuery sQLiteQuery) {
    switch (this.type) {
    case 0:
    // A target of the wrong kind for type throws ClassCastException here.
    SupportSQLiteQuery query = (SupportSQLiteQuery) this.target;
    dg1.q(query, "$query")
    ;
    dg1.m(sQLiteQuery)
    ;
    ((SupportSQLiteQuery) query).bindTo(new ProgramBinder(sQLiteQuery));
    return new SQLiteCursor(sQLiteCursorDriver, editTable, sQLiteQuery);
    default:
    QueryCallback tmp = (QueryCallback) this.target;
    dg1.q(tmp, "$tmp0");
    // The callback's result is cast to Cursor; any other object throws ClassCastException.
    return (Cursor) tmp.invoke(sQLiteDatabase, sQLiteCursorDriver, editTable, sQLiteQuery);}
  }
}
