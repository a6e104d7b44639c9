/*
 * Builds the artist list from MediaLoader.musicItems as AlbumItem entries, one per artist name,
 * each holding how many songs carry that name, then deduplicates them and sorts them ignoring
 * case. As a coroutine body, invoke gets a fresh instance through create and runs invokeSuspend
 * straight through, returning the List as the result. The whole build sits in one try, so any
 * exception returns the list as it stood at that moment: possibly partly filled, not deduplicated
 * and unsorted.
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

public final class ArtistsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public ArtistsLoader(int i10, Continuation continuation) {
        super(i10, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the first argument and returns a fresh instance with arity 2 for each run.
        return new ArtistsLoader(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ArtistsLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        Lazy listenerHolder = MediaLoader.lazyHelper;
        ArrayList arrayList = new ArrayList();
        try {
            List<musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem> list = MediaLoader.musicItems;
            if (list != null) {
                // Other code that locks this same list cannot change it while it is scanned; the
                // inner re-read of MediaLoader.musicItems takes no lock of its own.
                synchronized (list) {
                    for (musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem musicItem : list) {
                        List list2 = MediaLoader.musicItems;
                        ArrayList arrayList2 = null;
                        if (list2 != null) {
                            ArrayList arrayList3 = new ArrayList();
                            for (Object obj2 : list2) {
                                // Counts every song for which dg1.c holds between its artist name
                                // and the current song's, and a null list gives a count of 0. Each
                                // song triggers a full pass, so the work grows with the square of
                                // the library size.
                                if (dg1.c(((musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem) obj2).getArtistName(), musicItem.getArtistName())) {
                                    arrayList3.add(obj2);
                                }
                            }
                            arrayList2 = arrayList3;
                        }
                        // The artist name fills both name slots, while the id and art URI come
                        // from the song being scanned. Example: songs by P, P and Q give a P entry
                        // with count 2 and a Q entry with count 1.
                        AlbumItem model = new AlbumItem(musicItem.getArtistId(), musicItem.getArtistName(), musicItem.getArtistName(), arrayList2 != null ? arrayList2.size() : 0, "", "", musicItem.getAlbumArtUri(), true);
                        Object obj3 = null;
                        // Kept entries are matched through getArtist() against this song's artist
                        // name; an item is added only when none matches, so the first song of each
                        // artist supplies its entry.
                        Iterator it = arrayList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            if (dg1.c(((AlbumItem) next).getArtist(), musicItem.getArtistName())) {
                                obj3 = next;
                                break;
                            }
                        }
                        if (((AlbumItem) obj3) == null) {
                            arrayList.add(model);
                        }
                    }
                    // Drops items that AlbumItem's equals and hashCode treat as equal; hash order
                    // follows, and the sort below replaces it.
                    Set hashSet = new HashSet();
                    hashSet.addAll(arrayList);
                    arrayList.clear();
                    arrayList.addAll(hashSet);
                }
            }
            Comparator<? super String> comparator = String.CASE_INSENSITIVE_ORDER;
            dg1.p(comparator, "CASE_INSENSITIVE_ORDER");
            // Sorted ignoring case by AlbumNameComparator in mode 1.
            AlbumNameComparator albumNameComparator = new AlbumNameComparator(comparator, 1);
            result = arrayList;
            CollectionsKt.sortWith((List) result, albumNameComparator);
        } catch (Exception unused) {
            result = arrayList;
        }
        return result;
    }
}
