/*
 * Builds the folder list from the paths of the songs in MediaLoader.musicItems: an AlbumItem per
 * song folder with a song count and the folder path, deduplicated, then merged with the visibility
 * saved as JSON under the "foldersList" preference, and sorted by name ignoring case. invoke runs
 * a fresh instance from create, and invokeSuspend, which has no suspension point, returns the
 * finished List directly. The song list is iterated without taking its lock, and exceptions inside
 * each pass of both loops are swallowed, so that entry is skipped or left as it is.
 */
package app.viewmodel;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import app.util.AlbumListType;
import app.util.AlbumNameComparator;
import app.util.AppUtilsKt;
import app.util.MediaLoader;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.gson.reflect.TypeToken;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

public final class FoldersLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public FoldersLoader(int i10, Continuation continuation) {
        super(i10, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance with arity 2; the first argument is unused.
        return new FoldersLoader(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FoldersLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List result;
        List list;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        Lazy listenerHolder = MediaLoader.lazyHelper;
        ArrayList arrayList = new ArrayList();
        List<MusicItem> list2 = MediaLoader.musicItems;
        if (list2 != null) {
            Iterator iterator = list2.iterator();
            while (iterator.hasNext()) {
                try {
                    MusicItem musicItem = (MusicItem) iterator.next();
                    // Songs without a path produce no folder entry.
                    if (musicItem.getPath() != null) {
                        File file = new File(musicItem.getPath());
                        String path = musicItem.getPath();
                        String fileName = file.getName();
                        dg1.p(fileName, "getName(...)");
                        // the folder path is the file path without the file name
                        String folderPath = StringsKt.replace(path, fileName, "", false);
                        // File drops the trailing separator, so /music/rock/song.mp3 leaves
                        // /music/rock/ and a folder name of rock; replace removes every occurrence
                        // of the file name, matching case exactly.
                        String folderName = new File(folderPath).getName();
                        ArrayList folderItems = null;
                        // The count matches songs by their stored getFolderName through dg1.c, not
                        // by the folderPath computed above, and a null list leaves it at 0. It
                        // rescans the whole library for every song.
                        List list4 = MediaLoader.musicItems;
                        if (list4 != null) {
                            folderItems = new ArrayList();
                            for (Object obj3 : list4) {
                                if (dg1.c(((MusicItem) obj3).getFolderName(), musicItem.getFolderName())) {
                                    folderItems.add(obj3);
                                }
                            }
                        }
                        AlbumItem model = new AlbumItem(0L, folderName, "", folderItems != null ? folderItems.size() : 0, folderPath, "", "", true);
                        // One item is added per song with no check for an existing one, so a
                        // folder of n songs yields n items here until the HashSet below collapses
                        // those that AlbumItem's equals treats as equal.
                        arrayList.add(model);
                    }
                } catch (Exception unused) {
                }
            }
            // Deduplication relies on AlbumItem's equals and hashCode and leaves hash order, which
            // the sort at the end replaces.
            Set hashSet = new HashSet();
            hashSet.addAll(arrayList);
            arrayList.clear();
            arrayList.addAll(hashSet);
            SharedPreferences sharedPreferences = AppUtilsKt.prefs;
            // A missing preference store or key leaves the saved list null, and every folder keeps
            // the visibility it was built with.
            String string = sharedPreferences != null ? sharedPreferences.getString("foldersList", null) : null;
            if (string != null) {
                Gson gson = new Gson();
                Type type = new AlbumListType().getType();
                dg1.p(type, "getType(...)");
                // Gson parses the stored JSON into the list type from AlbumListType; this call is
                // outside any try, so malformed JSON ends the coroutine with Gson's exception.
                list = (List) gson.fromJson(string, TypeToken.get(type));
            } else {
                list = null;
            }
            Iterator it2 = arrayList.iterator();
            dg1.p(it2, "iterator(...)");
            while (it2.hasNext()) {
                try {
                    AlbumItem albumItem = (AlbumItem) it2.next();
                    AlbumItem savedFolder = null;
                    // The first saved folder whose getFolderPath passes dg1.c against this item's
                    // is used. Saved entries that match no current folder are ignored, and a
                    // matching saved entry that is visible changes nothing.
                    if (list != null) {
                        for (Object next : list) {
                            if (dg1.c(((AlbumItem) next).getFolderPath(), albumItem.getFolderPath())) {
                                savedFolder = (AlbumItem) next;
                                break;
                            }
                        }
                    }
                    // folders hidden earlier by the user stay hidden
                    if (savedFolder != null && !savedFolder.isVisible()) {
                        albumItem.setVisible(false);
                    }
                } catch (Exception unused2) {
                }
            }
        }
        try {
            Comparator<? super String> comparator = String.CASE_INSENSITIVE_ORDER;
            dg1.p(comparator, "CASE_INSENSITIVE_ORDER");
            // Mode 2 of AlbumNameComparator, ignoring case; if the sort throws, the list is
            // returned in its current order.
            CollectionsKt.sortWith(arrayList, new AlbumNameComparator(comparator, 2));
            result = arrayList;
        } catch (Exception unused3) {
            result = arrayList;
        }
        return result;
    }
}
