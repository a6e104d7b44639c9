/*
 * Starts a song sync for a list and routes its outcome to a handler, as a coroutine body that does
 * not wait for the sync itself. Its fields carry the view model, the song list, the lifecycle
 * owner, the completion callback and the context into create, which copies them onto a new
 * continuation, and invoke runs that copy. invokeSuspend wraps the owner, callback and context in
 * a SongsLoadedHandler and launches a second coroutine on the view model, which runs syncSongs
 * with the list and that handler.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.ff1;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import app.coroutines.CoroutineUtils;
import app.handlers.SongsLoadedHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class PlaylistLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Function1 $onLoaded;
    public final LifecycleOwner $owner;
    public final List $songList;
    public final MusicViewModel this$0;

    public PlaylistLoader(MusicViewModel musicViewModel, List list, LifecycleOwner owner, Function1 function1, Context context, Continuation continuation) {
        super(2, continuation);
        this.this$0 = musicViewModel;
        this.$songList = list;
        this.$owner = owner;
        this.$onLoaded = function1;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaylistLoader(this.this$0, this.$songList, this.$owner, this.$onLoaded, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaylistLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        SongsLoadedHandler handler = new SongsLoadedHandler(this.this$0, this.$owner, this.$onLoaded, this.$context, 1);
        // This is a separate launch, so this body returns at once. onLoaded is never called here
        // and reaches the caller only through the handler.
        CoroutineUtils.launch(this.this$0, (blockScope, blockContinuation) -> SongSyncCoroutineKt.syncSongs(this.$songList, handler, blockContinuation));
        return Unit.INSTANCE;
    }
}
