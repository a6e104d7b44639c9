/*
 * Reads every video from the external media store, in sortOrder, into a list of VideoItem. At the
 * same time it fills the holder's items list with one FolderItem per distinct parent folder, and
 * each FolderItem collects that folder's videos. invoke builds a fresh instance through create and
 * runs invokeSuspend directly. The body never suspends and returns the list itself. holder.items
 * is shared state that this code appends to without clearing.
 */
package app.filewatch;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.FolderItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem;

import kotlin.text.StringsKt;

import app.logging.LogHelper;

import media.DialogInputHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class VideoQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DialogInputHolder holder;

    public final String[] projection;

    public final String sortOrder;

    public VideoQueryCoroutine(DialogInputHolder dialogInputHolder, String[] strArr, String str, Continuation continuation) {
        super(2, continuation);
        this.holder = dialogInputHolder;
        this.projection = strArr;
        this.sortOrder = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.sortOrder;
        // Each run gets a new instance bound to the new continuation, and the scope argument is
        // not kept.
        return new VideoQueryCoroutine(this.holder, this.projection, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoQueryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads all videos and groups them into folders by their parent path
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        ArrayList videos = new ArrayList();
        ArrayList folderPaths = new ArrayList();
        DialogInputHolder dialogInputHolder = this.holder;
        // There is no selection, so all videos are returned. projection must include every column
        // read below, the holder's displayNameColumn among them, or getColumnIndexOrThrow throws
        // IllegalArgumentException.
        Cursor cursor = ((Context) dialogInputHolder.application).getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, this.sortOrder);
        // A null cursor or one with no rows skips the loop and yields an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                String width = cursor.getString(cursor.getColumnIndexOrThrow("width"));
                String height = cursor.getString(cursor.getColumnIndexOrThrow("height"));
                String size = cursor.getString(cursor.getColumnIndexOrThrow("_size"));
                String dateModified = cursor.getString(cursor.getColumnIndexOrThrow("date_modified"));
                String duration = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
                String folderName = cursor.getString(cursor.getColumnIndexOrThrow((String) dialogInputHolder.displayNameColumn));
                LogHelper.log("resolution: ", width, "getAllVideos");
                // The folder path is the file path with the display name removed, keeping the
                // trailing slash, so /sdcard/Movies/clip.mp4 with clip.mp4 gives /sdcard/Movies/.
                // Every occurrence of the name is removed, not only the last one.
                String folderPath = (displayName == null || path == null) ? null : StringsKt.replace(path, displayName, "", false);
                // folderPaths records each folder once. A folder whose first row has a null folder
                // name is still recorded, so it never gets a FolderItem.
                if (folderPath != null && !folderPaths.contains(folderPath)) {
                    folderPaths.add(folderPath);
                    if (folderName != null) {
                        ((ArrayList) dialogInputHolder.items).add(new FolderItem(folderName, folderPath, new ArrayList()));
                    }
                }
                String str = displayName == null ? "Unknown" : displayName;
                dg1.m(id);
                dg1.m(path);
                // Non-numeric size, date or duration text makes parseLong or parseInt throw, and
                // that exception is not caught here.
                Long valueOf = size != null ? new Long(Long.parseLong(size)) : null;
                Long valueOf2 = dateModified != null ? new Long(Long.parseLong(dateModified)) : null;
                Integer durationValue = duration != null ? new Integer(Integer.parseInt(duration)) : null;
                VideoItem videoItem = new VideoItem(id, path, str, width, height, valueOf, valueOf2, durationValue);
                videos.add(videoItem);
                if (((ArrayList) dialogInputHolder.items).size() > 0) {
                    try {
                        // Scans a copy of holder.items and adds the video to the first FolderItem
                        // for which dg1.c on its path and folderPath returns true. Any exception
                        // while doing so is ignored, and the video then stays only in the flat
                        // list.
                        Iterable asIterable = (Iterable) CollectionsKt.toList((ArrayList) dialogInputHolder.items);
                        ArrayList matches = new ArrayList();
                        Iterator it = asIterable.iterator();
                        while (it.hasNext()) {
                            Object obj2 = it.next();
                            if (dg1.c(((FolderItem) obj2).getFolderPath(), folderPath)) {
                                matches.add(obj2);
                            }
                        }
                        if (!matches.isEmpty()) {
                            ((FolderItem) matches.get(0)).getPathList().add(videoItem);
                        }
                    } catch (Exception unused) {
                    }
                }
            } while (cursor.moveToNext());
        }
        if (cursor == null) {
            return videos;
        }
        cursor.close();
        return videos;
    }
}
