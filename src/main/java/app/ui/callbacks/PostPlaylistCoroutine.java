/*
 * Coroutine body that hands a song list to the playlist screen's view model by posting it to the
 * LiveData in lazyPlaylists. invoke builds a fresh instance bound to the given continuation and
 * runs invokeSuspend directly. The post therefore happens without suspending, and Unit is
 * returned.
 */
package app.ui.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.ff1;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Posts songs to the LiveData held in lazyPlaylists. lazyPlaylists.getValue() must be a
 * MutableLiveData or the cast throws.
 */
public final class PostPlaylistCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayListDisplayFragment fragment;
    public final List songs;

    public PostPlaylistCoroutine(PlayListDisplayFragment playListDisplayFragment, List list, Continuation continuation) {
        super(2, continuation);
        this.fragment = playListDisplayFragment;
        this.songs = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // fragment and songs carry over to each new instance, so the same list object is posted.
        return new PostPlaylistCoroutine(this.fragment, this.songs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostPlaylistCoroutine postPlaylistCoroutine = (PostPlaylistCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        postPlaylistCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        // postValue may be called from any thread, and observers receive the list on the main
        // thread. A second post made before delivery replaces the first.
        int initialPosition = PlayListDisplayFragment.INITIAL_POSITION;
        ((MutableLiveData) this.fragment.getViewModel().lazyPlaylists.getValue()).postValue(this.songs);
        return Unit.INSTANCE;
    }
}
