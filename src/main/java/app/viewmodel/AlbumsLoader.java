/*
 * Builds the album list from the shared song list in MediaLoader.musicItems: one AlbumItem per
 * album name, holding the number of songs with that name, then deduplicated and sorted by name
 * ignoring case. As a coroutine body, invoke gets a fresh instance from create and runs
 * invokeSuspend at once; it has no suspension point and returns the finished List as the
 * coroutine's result. The song list is scanned under its own monitor, so other code that locks the
 * same list cannot change it during the scan.
 */
package app.viewmodel;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import app.util.AlbumNameComparator;
import app.util.MediaLoader;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

public final class AlbumsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public AlbumsLoader(int i10, Continuation continuation) {
        super(i10, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; each call returns a new instance with arity 2, so no
        // state carries over between runs.
        return new AlbumsLoader(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AlbumsLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        Lazy listenerHolder = MediaLoader.lazyHelper;
        // Collects one AlbumItem per album name; it stays empty, and an empty list is returned,
        // when MediaLoader.musicItems is null.
        ArrayList arrayList = new ArrayList();
        List<musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem> list = MediaLoader.musicItems;
        if (list != null) {
            synchronized (list) {
                // Example: songs s1 and s2 in album X and s3 in album Y give an X entry built from
                // s1 with count 2 and a Y entry with count 1, while s2 finds the X entry below and
                // adds nothing. Each song costs a full pass over the library, so the work grows
                // with the square of its size.
                for (musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem musicItem : list) {
                    List innerList = null;
                    try {
                        List musicItems = MediaLoader.musicItems;
                        dg1.m(musicItems);
                        // The list is read and locked again; Java monitors are reentrant, so while
                        // it is still the same object this nested lock does not block.
                        synchronized (musicItems) {
                            List<musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem> currentItems = MediaLoader.musicItems;
                            if (currentItems != null) {
                                ArrayList arrayList2 = new ArrayList();
                                for (Object obj2 : currentItems) {
                                    // A song is counted when dg1.c holds between its album name
                                    // and the current song's album name.
                                    if (dg1.c(((musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem) obj2).getAlbumName(), musicItem.getAlbumName())) {
                                        arrayList2.add(obj2);
                                    }
                                }
                                innerList = arrayList2;
                            }
                        }
                    } catch (Exception unused) {
                    }
                    // If the count throws or the list has become null, innerList stays null and
                    // the album gets a count of 0 rather than being dropped; id, artist and art
                    // come from the song being scanned.
                    AlbumItem model = new AlbumItem(musicItem.getAlbumId(), musicItem.getAlbumName(), musicItem.getArtistName(), innerList != null ? innerList.size() : 0, "", "", musicItem.getAlbumMainArtUri(), true);
                    Object obj3 = null;
                    // Linear search of the albums kept so far; an item is added only when no kept
                    // album name matches, so the first song of each album decides its id, artist
                    // and art.
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (dg1.c(((AlbumItem) next).getAlbumName(), musicItem.getAlbumName())) {
                            obj3 = next;
                            break;
                        }
                    }
                    if (((AlbumItem) obj3) == null) {
                        arrayList.add(model);
                    }
                }
                // This round trip drops items that AlbumItem's equals and hashCode treat as the
                // same and leaves the rest in hash order, so the sort below sets the final order.
                Set hashSet = new HashSet();
                hashSet.addAll(arrayList);
                arrayList.clear();
                arrayList.addAll(hashSet);
            }
        }
        try {
            Comparator<? super String> comparator = String.CASE_INSENSITIVE_ORDER;
            dg1.p(comparator, "CASE_INSENSITIVE_ORDER");
            // Orders by name ignoring case, using AlbumNameComparator in mode 0; if sorting
            // throws, the list is returned in whatever order it was left.
            AlbumNameComparator albumNameComparator = new AlbumNameComparator(comparator, 0);
            result = arrayList;
            CollectionsKt.sortWith((List) result, albumNameComparator);
        } catch (Exception unused2) {
            result = arrayList;
        }
        return result;
    }
}
