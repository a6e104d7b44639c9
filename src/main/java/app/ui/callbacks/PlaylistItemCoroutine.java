/*
 * Coroutine body run once a playlist is loaded: it hides the progress bar, stores the playlist on
 * the display fragment and passes the playlist's songs to updateSongList with false. create and
 * invoke only rebuild the lambda with the same captured fragment and playlist and run it once; it
 * never suspends.
 */
package app.ui.callbacks;

import com.google.android.gms.internal.ads.ff1;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class PlaylistItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayListDisplayFragment this$0;
    public final PlayListItem $playlistItem;

    public PlaylistItemCoroutine(PlayListDisplayFragment playListDisplayFragment, PlayListItem playListItem, Continuation continuation) {
        super(2, continuation);
        this.this$0 = playListDisplayFragment;
        this.$playlistItem = playListItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PlaylistItemCoroutine playlistItemCoroutine = new PlaylistItemCoroutine(this.this$0, this.$playlistItem, continuation);
        return playlistItemCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs a new instance built by create; the scope is cast but not used.
        return ((PlaylistItemCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(result);
        // 8 is View.GONE, so the bar stops taking layout space once data is in.
        this.this$0.getBinding().progressBar.setVisibility(8);
        PlayListDisplayFragment playListDisplayFragment = this.this$0;
        // The playlist is stored before updateSongList runs, so that call can already see it on
        // the fragment.
        playListDisplayFragment.playlistItem = this.$playlistItem;
        this.this$0.updateSongList(this.$playlistItem.getAllSongs(), false);
        return Unit.INSTANCE;
    }
}
