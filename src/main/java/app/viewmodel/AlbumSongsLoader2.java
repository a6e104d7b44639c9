/*
 * Runs as a coroutine body that looks up the songs of one album by the item's album name and
 * passes the list to a callback, finishing without suspending. create binds a fresh copy, with the
 * same callback and item, to a new continuation. invoke casts its two arguments to a scope and a
 * continuation, builds that copy and runs it with Unit, so the callback runs on the launching
 * coroutine's dispatcher.
 */
package app.viewmodel;

import com.google.android.gms.internal.ads.ff1;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util.MediaLoader;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import kotlin.Unit;

public final class AlbumSongsLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final AlbumItem $item;

    public AlbumSongsLoader2(Function1 function1, AlbumItem albumItem, Continuation continuation) {
        super(2, continuation);
        this.$callback = function1;
        this.$item = albumItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumSongsLoader2(this.$callback, this.$item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlbumSongsLoader2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        Lazy cache = MediaLoader.lazyHelper;
        // Keyed by album name, the same lookup MusicViewModel.getSongsForAlbum takes for items of
        // type "album".
        ArrayList list = MediaLoader.getSongsByAlbum(this.$item.getAlbumName());
        this.$callback.invoke(list);
        return Unit.INSTANCE;
    }
}
