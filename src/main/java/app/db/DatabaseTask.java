/*
 * Packs many unrelated background jobs into one Callable, choosing the behaviour by the integer
 * kind and casting owner and argument differently for each kind. The kinds cover several jobs.
 * Room queries map rows to music items or read a single int or boolean. Writes are a transactional
 * batch insert and a single-parameter update. Analytics lookups return an app instance id, a
 * bundle or a session entry. Web settings, user agent and signal jobs complete the set. call
 * dispatches on kind, and kind 10 plus every kind call does not list go through execute. finalize
 * releases the Room query argument for kinds 1 and 11. Jobs without a value return Kotlin's Unit.
 */
package app.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.ih;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import f3.DatabaseHolder;

import k7.AdConfig;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

import n7.AdLauncher;
import n7.AdLogger;
import n7.AdSettings;

import app.albums.AlbumsBinding;
import app.albums.FavouriteDao;
import app.albums.MusicItemDao;

import app.analytics.AnalyticsService;
import app.analytics.AppInstanceRequest;
import app.analytics.BundleResult;
import app.analytics.ConsentKind;
import app.analytics.ConsentSettings;
import app.analytics.MeasurementManager;
import app.analytics.SessionStore;

import j7.SignalSource;

import u7.SignalProvider;


import com.google.android.gms.common.internal.Preconditions;
import kotlin.Unit;

/**
 * owner and argument have no fixed type. Each branch casts them, so pairing a kind with the wrong
 * objects fails with a ClassCastException when the job runs.
 */
public final class DatabaseTask
        implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DatabaseTask(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * This constructor takes the same values as the one above in the opposite order. Its trailing
     * int only selects this overload and is not stored.
     */
    public DatabaseTask(Object argument, Object owner, int kind, int unused) {
        this.kind = kind;
        this.argument = argument;
        this.owner = owner;
    }

    /**
     * Runs the write jobs. Kind 10 inserts the argument list through the owner's insertion
     * adapter. Any other kind binds the argument string to parameter 1 of the owner's shared
     * statement and runs it as an update or delete. Both run inside a transaction.
     */
    public final Unit execute() {
        Unit unitValue = Unit.INSTANCE;
        int n = this.kind;
        Object object = this.owner;
        switch (n) {
            case 10: {
                MusicItemDao musicItemDao = (MusicItemDao) object;
                ((RoomDatabase) musicItemDao.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((MusicItemDao) object).insertionAdapter).insert((List) this.argument);
                    ((RoomDatabase) ((MusicItemDao) object).database).setTransactionSuccessful();
                    return unitValue;
                } finally {
                    ((RoomDatabase) musicItemDao.database).endTransaction();
                }
            }
        }
        AlbumsBinding albumsBinding = (AlbumsBinding) object;
        // acquire hands out the reusable compiled statement. The outer finally gives it back with
        // release even when the update or the transaction fails.
        SupportSQLiteStatement sqliteStatement = ((SharedSQLiteStatement) albumsBinding.sortingBtn).acquire();
        String sortingImgView = (String) this.argument;
        // A null argument is bound as SQL NULL instead of being passed to bindString.
        if (sortingImgView == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, sortingImgView);
        }
        try {
            ((RoomDatabase) albumsBinding.rootView).beginTransaction();
            try {
                sqliteStatement.executeUpdateDelete();
                ((RoomDatabase) albumsBinding.rootView).setTransactionSuccessful();
                return unitValue;
            } finally {
                ((RoomDatabase) albumsBinding.rootView).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) albumsBinding.sortingBtn).release(sqliteStatement);
        }
    }

    @Override
    public final Object call() {
        Object object;
        Unit unitValue;
        unitValue = Unit.INSTANCE;
        int n = this.kind;
        object = this.owner;
        switch (n) {
            case 11: {
                Cursor cursor6;
                // Kind 11 maps every row of the owner's Room query to a MusicItem. Each column
                // index is looked up once by name, and the lookup throws if that column is
                // missing. The query object itself is released in finalize, not here.
                cursor6 = DBUtil.query((RoomDatabase) ((MusicItemDao) object).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int n2 = CursorUtil.getColumnIndexOrThrow(cursor6, "title");
                    int n3 = CursorUtil.getColumnIndexOrThrow(cursor6, "trackNumber");
                    int n4 = CursorUtil.getColumnIndexOrThrow(cursor6, "year");
                    int n5 = CursorUtil.getColumnIndexOrThrow(cursor6, "duration");
                    int n6 = CursorUtil.getColumnIndexOrThrow(cursor6, "size");
                    int n7 = CursorUtil.getColumnIndexOrThrow(cursor6, "dateModified");
                    int n8 = CursorUtil.getColumnIndexOrThrow(cursor6, "path");
                    int n9 = CursorUtil.getColumnIndexOrThrow(cursor6, "albumName");
                    int n10 = CursorUtil.getColumnIndexOrThrow(cursor6, "artistId");
                    int n11 = CursorUtil.getColumnIndexOrThrow(cursor6, "artistName");
                    int n12 = CursorUtil.getColumnIndexOrThrow(cursor6, "albumId");
                    int n13 = CursorUtil.getColumnIndexOrThrow(cursor6, "albumArtUri");
                    int n14 = CursorUtil.getColumnIndexOrThrow(cursor6, "albumMainArtUri");
                    int n15 = CursorUtil.getColumnIndexOrThrow(cursor6, "genreName");
                    int n16 = CursorUtil.getColumnIndexOrThrow(cursor6, "genreId");
                    int n17 = CursorUtil.getColumnIndexOrThrow(cursor6, "isAdded");
                    int n18 = CursorUtil.getColumnIndexOrThrow(cursor6, "isFavourite");
                    int n19 = CursorUtil.getColumnIndexOrThrow(cursor6, "isSelected");
                    int n20 = CursorUtil.getColumnIndexOrThrow(cursor6, "folderPath");
                    int n21 = CursorUtil.getColumnIndexOrThrow(cursor6, "type");
                    int n22 = CursorUtil.getColumnIndexOrThrow(cursor6, "playCount");
                    int n23 = CursorUtil.getColumnIndexOrThrow(cursor6, "folderName");
                    int n24 = CursorUtil.getColumnIndexOrThrow(cursor6, "viewType");
                    int n25 = CursorUtil.getColumnIndexOrThrow(cursor6, "id");
                    // The list is created with the row count as its capacity, so it does not grow
                    // while it fills.
                    ArrayList<MusicItem> arrayList = new ArrayList<MusicItem>(cursor6.getCount());
                    // moveToNext steps through the rows until it returns false, and then the list
                    // is returned. An empty result gives an empty list. The finally closes the
                    // cursor on both the return path and the exception path.
                    do {
                        if (!cursor6.moveToNext()) {
                            return arrayList;
                        }
                        String string = cursor6.getString(n2);
                        int n26 = cursor6.getInt(n3);
                        int n27 = cursor6.getInt(n4);
                        int n28 = cursor6.getInt(n5);
                        long l = cursor6.getLong(n6);
                        long l2 = cursor6.getLong(n7);
                        // Columns that can be null are checked with isNull first. The remaining
                        // columns are read directly as non-null values.
                        String string2 = cursor6.isNull(n8) ? null : cursor6.getString(n8);
                        String string3 = cursor6.getString(n9);
                        int n29 = cursor6.getInt(n10);
                        String string4 = cursor6.getString(n11);
                        long l3 = cursor6.getLong(n12);
                        String string5 = cursor6.isNull(n13) ? null : cursor6.getString(n13);
                        String string6 = cursor6.isNull(n14) ? null : cursor6.getString(n14);
                        String string7 = cursor6.isNull(n15) ? null : cursor6.getString(n15);
                        Long l4 = cursor6.isNull(n16) ? null : Long.valueOf(cursor6.getLong(n16));
                        // isAdded stays three-valued: SQL NULL gives null, 0 gives false and, for
                        // example, 1 gives true. isFavourite and isSelected have no null case and
                        // map only 0 to false.
                        Integer n30 = cursor6.isNull(n17) ? null : cursor6.getInt(n17);
                        Boolean bl = n30 == null ? null : Boolean.valueOf(n30 != 0);
                        boolean bl2 = cursor6.getInt(n18) != 0;
                        boolean bl3 = cursor6.getInt(n19) != 0;
                        String string8 = cursor6.isNull(n20) ? null : cursor6.getString(n20);
                        String string9 = cursor6.isNull(n21) ? null : cursor6.getString(n21);
                        int n31 = cursor6.getInt(n22);
                        String string10 = cursor6.isNull(n23) ? null : cursor6.getString(n23);
                        String string11 = cursor6.isNull(n24) ? null : cursor6.getString(n24);
                        MusicItem musicItem = new MusicItem(string, n26, n27, n28, l, l2, string2, string3, n29, string4, l3, string5, string6, string7, l4, bl, bl2, bl3, string8, string9, n31, string10, string11);
                        // The id is not a constructor parameter, so it is set on the item after
                        // construction.
                        musicItem.setId(cursor6.getInt(n25));
                        arrayList.add(musicItem);
                    } while (true);
                } finally {
                    cursor6.close();
                }
            }
            case 10: {
                // Kind 10 runs the transactional insert in execute, then breaks out to return
                // Unit.
                this.execute();
                break;
            }
            case 9: {
                // Kind 9 returns the first column of the first row as an Integer, or 0 when the
                // query returns no rows. The finally closes the cursor and then releases the query
                // object.
                Cursor cursor = DBUtil.query((RoomDatabase) ((FavouriteDao) object).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    Integer n32 = cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    return n32;
                } finally {
                    cursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            }
            case 8: {
                MeasurementManager measurementManager = (MeasurementManager) object;
                // Kind 8 needs a non-empty app id, because checkNotEmpty throws otherwise. The
                // instance id is returned only when analytics storage is granted in the stored
                // consent for that app and also in the consent value carried by the request. In
                // every other case a warning is logged and null is returned.
                String string = ((AppInstanceRequest) this.argument).appId;
                Preconditions.checkNotEmpty(string);
                ConsentSettings consentSettings = measurementManager.getConsent(string);
                ConsentKind consentKind = ConsentKind.ANALYTICS_STORAGE;
                String string2;
                if (consentSettings.isGranted(consentKind) && ConsentSettings.parse(100, ((AppInstanceRequest) this.argument).consent).isGranted(consentKind)) {
                    string2 = measurementManager.resolveInstance((AppInstanceRequest) this.argument).getAppInstanceId();
                } else {
                    measurementManager.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
                    string2 = null;
                }
                return string2;
            }
            case 7: {
                ((AnalyticsService) object).manager.prepare();
                String string = ((AppInstanceRequest) this.argument).appId;
                Bundle bundle = ((AnalyticsService) object).manager.getBundle(string);
                return new BundleResult(bundle);
            }
            case 6: {
                ((AnalyticsService) object).manager.prepare();
                SessionStore sessionStore = ((AnalyticsService) object).manager.sessionStore;
                MeasurementManager.checkInitialized(sessionStore);
                String string = ((String) this.argument);
                return sessionStore.lookup(string);
            }
            case 5: {
                // Kinds 5 and 4 swap the usual roles. Here the argument is the provider or source,
                // and the owner is its input: a string for kind 5, a context for kind 4.
                return ((SignalProvider) this.argument).getClickSignals((String) object);
            }
            case 4: {
                SignalSource signalSource = (SignalSource) this.argument;
                return signalSource.load((Context) object);
            }
            case 3: {
                Context context = (Context) object;
                AdSettings adSettings = AdLauncher.settings;
                // Kind 3 configures the argument WebSettings. Its database path comes from the
                // owner context, database and DOM storage are switched on, and zoom works without
                // the on-screen zoom buttons. Content access is switched off. Text zoom is fixed
                // at 100 only when the flag read from AdConfig's map is true, and the result is
                // always true.
                String string = context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings webSettings = (WebSettings) this.argument;
                webSettings.setDatabasePath(string);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                ah ah2 = ih.M0;
                if ((Boolean) AdConfig.instance.flags.get(ah2)) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                return Boolean.TRUE;
            }
            case 2: {
                SharedPreferences sharedPreferences;
                boolean bl;
                // Kind 2 chooses between two contexts. A non-null argument context supplies the
                // preferences that are read, and a value read there is never written back. A null
                // argument makes the owner context's preferences the source, and a default read as
                // a fallback is saved there.
                Context context = (Context) this.argument;
                Context context2 = (Context) object;
                if (context != null) {
                    AdLogger.debug("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                    bl = false;
                } else {
                    AdLogger.debug("Attempting to read user agent from local cache.");
                    sharedPreferences = context2.getSharedPreferences("admob_user_agent", 0);
                    bl = true;
                }
                String string = sharedPreferences.getString("user_agent", "");
                // When the stored value is missing or empty, the default WebView user agent for
                // the owner context is used. apply saves it without blocking this thread.
                if (TextUtils.isEmpty(string)) {
                    AdLogger.debug("Reading user agent from WebSettings");
                    string = WebSettings.getDefaultUserAgent(context2);
                    if (bl) {
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        AdLogger.debug("Persisting user agent.");
                    }
                }
                return string;
            }
            case 1: {
                // Kind 1 reads the first column of the first row as a boolean, where any non-zero
                // value counts as true. It returns false when there are no rows. The query is
                // released in finalize, not here.
                Cursor cursor2 = DBUtil.query(((DatabaseHolder) object).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    Boolean bl = cursor2.moveToFirst() ? Boolean.valueOf(cursor2.getInt(0) != 0) : Boolean.FALSE;
                    return bl;
                } finally {
                    cursor2.close();
                }
            }
            case 0: {
                ((AsyncTaskBase) object).getClass();
                throw null;
            }
            default: {
                this.execute();
                break;
            }
        }
        return unitValue;
    }

    @Override
    public final void finalize() throws Throwable {
        int n = this.kind;
        switch (n) {
            case 11: {
                ((RoomSQLiteQuery) this.argument).release();
                return;
            }
            default: {
                super.finalize();
                return;
            }
            case 1:
        }
        ((RoomSQLiteQuery) this.argument).release();
    }
}
