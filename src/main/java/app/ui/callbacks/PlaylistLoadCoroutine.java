/*
 * Coroutine body that hides the playlist display's progress bar and hands the captured song list
 * to updateSongList with true. Unlike the variant that stores a playlist item, it leaves the
 * fragment's playlistItem untouched.
 */
package app.ui.callbacks;

import com.google.android.gms.internal.ads.ff1;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class PlaylistLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $songs;
    public final PlayListDisplayFragment this$0;

    /**
     * Arity 2 fits invoke's scope and continuation pair; the captured list is passed on as given.
     */
    public PlaylistLoadCoroutine(PlayListDisplayFragment playListDisplayFragment, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = playListDisplayFragment;
        this.$songs = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PlaylistLoadCoroutine playlistLoadCoroutine = new PlaylistLoadCoroutine(this.this$0, this.$songs, continuation);
        return playlistLoadCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlaylistLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(result);
        // View.GONE (8) removes the bar before the list is shown.
        this.this$0.getBinding().progressBar.setVisibility(8);
        // The true flag is the only difference from the playlist-item path, which passes false.
        this.this$0.updateSongList(this.$songs, true);
        return Unit.INSTANCE;
    }
}
