/*
 * Answers queries on a static, in-memory song list and reads audio metadata from MediaStore and
 * from the files themselves. getAllDeviceMusicItems does its work once per process. It queries
 * MediaStore for music rows and passes the cursor, the activity and an empty list to a
 * MusicLoader, whose load is handed to dg1.N together with the IO dispatcher. getMostPlayed,
 * getSongsByArtist, getFolderSongs and getSongsByAlbum each scan musicItems and return a new list,
 * which is empty while musicItems is null. getMetaData and getAlbumArt read the data for a single
 * file directly.
 */
package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.android.gms.internal.ads.cg1;
import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;
import com.google.android.gms.internal.ads.lh1;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.LocaleBaseActivity;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Dispatchers;

import core.ListenerHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

import sorting.SwitchComparator;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;

/** Queries the device's audio files and filters the cached song list. */
public abstract class MediaLoader {
    public static Context context;
    /**
     * Set to true before the query runs, so later calls return at once even if the query failed.
     */
    public static boolean loaded;
    /**
     * Raw list that the filter methods cast to List<MusicItem>. While it is null, every filter
     * returns an empty list.
     */
    public static List musicItems;
    public static Cursor cursor;

    public static final ListenerHolder lazyHelper = new ListenerHolder(new LiveDataFactory(0));
    public static final String[] artistProjection = {"name", "_id"};

    public static ArrayList<MusicItem> getMostPlayed() {
        ArrayList<MusicItem> result = new ArrayList<>();

        if (musicItems != null) {
            // Filter songs that have playCount > 0
            for (MusicItem item : (List<MusicItem>) musicItems) {
                // Songs with a play count of 0 are left out, so the result can be empty even when
                // musicItems has entries.
                if (item.getPlayCount() > 0) {
                    result.add(item);
                }
            }
        }

        // Lists of 0 or 1 items have nothing to order. For longer lists, SwitchComparator(16)
        // decides the order.
        if (result.size() > 1) {
            CollectionsKt.sortWith(result, new SwitchComparator(16));
        }

        return result;
    }

    public static ArrayList<MusicItem> getSongsByArtist(String artistName) {
        ArrayList<MusicItem> result = new ArrayList<>();
        if (musicItems != null) {
            for (MusicItem item : (List<MusicItem>) musicItems) {
                // An item is kept when dg1.c returns true for its artist name and artistName.
                if (dg1.c(item.getArtistName(), artistName)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * getMetaData reads columns 0 to 10 by position in this order, so inserting or reordering
     * entries shifts those reads. The last column is the bucket (folder) name above API 28 and the
     * display name again on API 28 and below.
     */
    public static final String[] projection = {
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media._ID,
            (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ?
                    MediaStore.Audio.Media.DISPLAY_NAME :
                    MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
    };

    public static ArrayList<MusicItem> getFolderSongs(String folderName) {
        ArrayList<MusicItem> result = new ArrayList<>();

        if (musicItems != null) {
            for (MusicItem item : (List<MusicItem>) musicItems) {
                String path = item.getPath();
                String folderPath = null;
                if (path != null) {
                    File file = new File(path);
                    String name = file.getName();
                    // Cuts the file name out of the path to get the folder path. For example,
                    // "/sdcard/Music/Rock/a.mp3" becomes "/sdcard/Music/Rock/", whose File.getName
                    // is "Rock".
                    folderPath = StringsKt.replace(path, name, "", false);
                }
                String parentName = folderPath != null ? new File(folderPath).getName() : null;
                // Items with no path are skipped, as are items whose folder name fails dg1.c
                // against folderName.
                if (parentName != null && dg1.c(parentName, folderName)) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    public static ArrayList<MusicItem> getSongsByAlbum(String albumName) {
        ArrayList<MusicItem> result = new ArrayList<>();

        if (musicItems != null) {
            for (MusicItem item : (List<MusicItem>) musicItems) {
                // An item is kept when dg1.c returns true for its album name and albumName.
                if (dg1.c(item.getAlbumName(), albumName)) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    /**
     * Returns the picture embedded in the file's tags, or null when there is none or reading it
     * throws. Only a failure in setDataSource, such as a missing or unreadable path, is rethrown,
     * and the retriever is released before that happens.
     */
    public static byte[] getAlbumArt(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
        } catch (RuntimeException e) {
            releaseRetriever(retriever);
            throw e;
        }
        byte[] albumArt = null;
        try {
            albumArt = retriever.getEmbeddedPicture();
            Log.d("getAlbumArt", "albumArt: " + albumArt);
        } catch (Exception e) {
            // Ignored; null is returned
        } finally {
            releaseRetriever(retriever);
        }
        return albumArt;
    }

    /**
     * release itself can throw. Catching that here keeps a cleanup failure from replacing the
     * returned art or the exception being rethrown.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            // Ignored
        }
    }

    public static void getAllDeviceMusicItems(LocaleBaseActivity context) {
        Log.d("loadNewSongs", "getAllDeviceMusicItems: ");
        // Only the first call loads anything; any later call, even from another activity, does
        // nothing.
        if (!loaded) {
            loaded = true;
            // The static field stores the application context rather than the activity.
            MediaLoader.context = context.getApplicationContext();
            Cursor cursor;
            try {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3");
                // The selection "is_music=1" keeps only the rows that MediaStore marks as music.
                cursor = context.getContentResolver()
                        .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "is_music=1", null, null);
            } catch (Exception e) {
                cg1.v("Exception: ", e, "getMusicItem");
                // A failed query leaves the cursor null, and the loader is still built with it.
                cursor = null;
            }
            FlagConstants loadResult = new FlagConstants();
            ArrayList<MusicItem> songs = new ArrayList<>();
            CoroutineDispatcher scheduler = Dispatchers.getDefault();
            // Hands the cursor to a coroutine that builds the song list
            Cursor songCursor = cursor;
            dg1.N(ff1.a(Dispatchers.getIO()), null, null,
                    (blockScope, blockContinuation) -> new MusicLoader(songCursor, context, songs, loadResult).load(blockContinuation), 3);
        }
    }

    /**
     * Builds one MusicItem from the first MediaStore row for uri, or returns null when the query
     * gives no cursor or no rows. Values are read by column index in projection order. If reading
     * columns 3 to 10 throws, the values not yet read keep their defaults and the item is still
     * built. The stored duration is read again from the file at the column-4 path, not taken from
     * MediaStore. title only seeds mUri until column 4 replaces it.
     */
    public static MusicItem getMetaData(Context context, Uri uri, String title) {
        String albumName = "";
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor == null) {
            return null; // Return null if no music item is found
        }
        MusicItem musicItem = null;
        try {
            String mUri = title;
            int duration = (int) new File(title).length();
            int musicColumn = cursor.getColumnIndex("_size");
            cursor.moveToFirst();
            // The size comes from the _size column, or 0L when the cursor has no rows.
            long size = cursor.getCount() > 0 ? cursor.getLong(musicColumn) : 0L;
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                String displayName = cursor.getString(0);
                int trackNumber = cursor.getInt(1);
                int year = cursor.getInt(2);
                long modDate = 0;
                String artistName = "";
                int artistID = 0;
                long albumID = 0;
                try {
                    duration = cursor.getInt(3);
                    mUri = cursor.getString(4);
                    albumName = cursor.getString(5);
                    artistID = cursor.getInt(6);
                    artistName = cursor.getString(7);
                    albumID = cursor.getLong(8);
                    size = cursor.getLong(9);
                    modDate = cursor.getLong(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
                Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, albumID);
                Log.d("getMetaData",
                        "title: " + displayName + " duration: " + duration + " title: " + displayName + " uri: "
                                + mUri + " albumName: " + albumName + " size: " + size);
                dg1.m(displayName);
                File file = new File(mUri);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                int metadataDuration;
                try {
                // If setDataSource throws here, the exception leaves getMetaData after the
                // retriever is released and the cursor has been passed to lh1.i.
                retriever.setDataSource(file.getAbsolutePath());
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // METADATA_KEY_DURATION is text in milliseconds. A missing value becomes 0.
                metadataDuration = durationText != null ? Integer.parseInt(durationText) : 0;
                } finally {
                    releaseRetriever(retriever);
                }
                musicItem = new MusicItem(displayName, trackNumber, year, metadataDuration, size, modDate, mUri,
                        albumName, artistID, artistName, albumID, albumArtUri.toString(), albumArtUri.toString(),
                        null, null, Boolean.FALSE, false, false, null, null, 0, null, "");
            }
        } catch (Throwable t) {
            // Any failure is rethrown, but only after lh1.i has received the cursor and the
            // failure. The success path below calls lh1.i with null instead.
            try {
                throw t;
            } finally {
                lh1.i(cursor, t);
            }
        }
        lh1.i(cursor, null);
        return musicItem;
    }
}
