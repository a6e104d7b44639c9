/*
 * Loads a cursor from a content provider for a fixed uri and projection, with no selection,
 * arguments or sort order. loadInBackground puts a fresh cancellation signal in place under the
 * object's lock and runs the query through the compat resolver with that signal. It registers the
 * loader's content observer on the result, so later changes to the queried data reach that
 * observer. The signal is cleared again before the cursor is returned.
 */
package app.db;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.Loader.ForceLoadContentObserver;

import java.util.concurrent.ThreadPoolExecutor;

import androidx.core.os.CancellationSignal;

import androidx.core.content.ContentResolverCompat;

public final class ContentCursorLoader
        extends ContextHolder {
    public final Uri uri;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;
    public final ForceLoadContentObserver observer;
    /**
     * This signal is set and cleared only while holding this object's lock. It is non-null only
     * while a query is running.
     */
    public CancellationSignal cancellationSignal;

    public ContentCursorLoader(Context context, Uri uri, String[] projection) {
        super(context);
        // reading the shared executor makes sure it is created
        ThreadPoolExecutor executor = AsyncTaskBase.EXECUTOR;
        // The application context replaces the caller's context. This fills the field that the
        // ContextHolder constructor leaves unset.
        this.context = context.getApplicationContext();
        this.observer = new ForceLoadContentObserver();
        this.uri = uri;
        this.projection = projection;
        this.selection = null;
        this.selectionArgs = null;
        this.sortOrder = null;
    }


    public final Cursor loadInBackground() {
        synchronized (this) {
            cancellationSignal = new CancellationSignal();
        }
        Cursor cursor;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            cursor = ContentResolverCompat.query(contentResolver, uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
            if (cursor != null) {
                try {
                    // Reading the count makes the cursor do its work now, on the loading thread.
                    // If that step or registering the observer throws, the cursor is closed before
                    // the exception is rethrown, so a half-built cursor is not left open.
                    cursor.getCount();
                    cursor.registerContentObserver(observer);
                } catch (RuntimeException runtimeException) {
                    cursor.close();
                    throw runtimeException;
                }
            }
        } finally {
            synchronized (this) {
                cancellationSignal = null;
            }
        }
        synchronized (this) {
            cancellationSignal = null;
            return cursor;
        }
    }
}
