/*
 * Shared single instance that runs one SQL statement with its bind arguments through
 * SQLiteDatabase.execPerConnectionSQL, which Android applies to each pooled connection.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.dg1;

public final class SqlExecutor {
   public static final SqlExecutor instance = new SqlExecutor();

   public void execSql(SQLiteDatabase sQLiteDatabase, String sql, Object[] bindArgs) {
      dg1.q(sQLiteDatabase, "sQLiteDatabase");
      dg1.q(sql, "sql");
      sQLiteDatabase.execPerConnectionSQL(sql, bindArgs);
   }
}
